// Stand-in for the Minecraft server with Forge: starts the @Mod class named, then runs console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.level.BlockEvent;

import static net.minecraft.core.registries.BuiltInRegistries.f_256975_;
import static net.minecraft.core.registries.BuiltInRegistries.f_257033_;

public class Main {

    public static void main(String[] args) throws Exception {
        var dispatcher = start(args[0]);
        var console = new CommandSourceStack(4, message -> System.out.println(message.text()));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            try {
                if (line.startsWith("break ")) System.out.println(breakBlock(line.substring(6)));
                else dispatcher.execute(line, console);
            } catch (RuntimeException refused) {
                System.out.println(refused.getMessage());
            }
        }
    }

    public static CommandDispatcher<CommandSourceStack> start(String modClass) throws Exception {
        Class.forName(modClass).getConstructor().newInstance();
        // Mods register items after all are constructed.
        f_257033_.put(ResourceLocation.m_135820_("other:gem"), new Item());
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    public static String breakBlock(String id) throws Exception {
        Block block = f_256975_.m_7745_(ResourceLocation.m_135820_(id));
        var level = new ServerLevel();
        var pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, block.m_49966_(), 3);
        var event = new BlockEvent.BreakEvent(level, pos, new Player());
        MinecraftForge.EVENT_BUS.post(event);
        // A canceled event keeps the block and drops nothing. The Forge server also calls
        // playerWillDestroy before removing the block, and calls playerDestroy only when the
        // player can harvest it; this stub skips the first and always calls the second.
        if (!event.isCanceled()) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            block.m_6240_(level, event.getPlayer(), pos, block.m_49966_(), null, null);
        }
        String printed = "";
        for (ItemStack stack : level.drops) {
            printed += "Dropped " + stack.m_41613_() + "x " + f_257033_.m_7981_(stack.m_41720_()) + "\n";
        }
        return printed + "Left " + f_256975_.m_7981_(level.blocks.get(pos).m_60734_());
    }
}
