/*
 * Registers the server-bound wristbow sync payload under protocol version "1". Each received
 * packet is applied on the server by writing its ready flag onto the item in the hand the packet
 * names.
 */
package dev.miviria.archeries.events;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "archeries")
public class CommonModEvents {
    @SubscribeEvent
    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        event.registrar("1")
                .playToServer(
                        WristbowC2SSyncPacket.TYPE,
                        WristbowC2SSyncPacket.STREAM_CODEC,
                        (wristbowC2SSyncPacket, context) -> {
                            // enqueueWork moves the stack change onto the main server thread. The
                            // flag is written only when that hand holds a WristbowItem, so a
                            // packet naming a hand with any other item changes nothing.
                            context.enqueueWork(() -> {
                                ServerPlayer player = ((ServerPlayer) context.player());
                                ItemStack stack = player.getItemInHand(wristbowC2SSyncPacket.hand());
                                if (stack.getItem() instanceof WristbowItem)
                                    stack.set(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), wristbowC2SSyncPacket.ready());
                            });
                        }
                );
    }
}
