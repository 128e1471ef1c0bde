/*
 * Holds one macro: an ordered list of chat lines and an index into DELAYS. It is stored as a
 * single tab-separated line with the delay index first and then each command. trigger resolves the
 * @@s, @@r and @@p selectors against the local player, the online player list and the loaded other
 * players. It then schedules the prepared lines to be sent one per run, spaced by the chosen
 * delay.
 */
package nge.shinseiki.modules.macro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.MathHelper;

import nge.shinseiki.util.io.LineSerializable;
import nge.shinseiki.util.scheduler.CountingRunnable;
import nge.shinseiki.util.scheduler.ShinSeikiScheduler;

public class Macro implements LineSerializable {

    /**
     * These are delays in milliseconds. The nine entries also set the editor slider's range.
     */
    public static final long[] DELAYS = {100, 200, 500, 750, 1000, 2000, 3000, 5000, 10000};
    /**
     * Written as the version tag by MacroModule.saveState.
     */
    public static final int MACRO_VERSION = 1;

    /**
     * LITERAL makes the @ characters match as plain text.
     */
    private static final Pattern SELECTOR_SELF = Pattern.compile("@@s", Pattern.LITERAL);
    private static final Pattern SELECTOR_RANDOM = Pattern.compile("@@r", Pattern.LITERAL);
    private static final Pattern SELECTOR_CLOSEST = Pattern.compile("@@p", Pattern.LITERAL);

    private final List<String> commands = new ArrayList<>();
    private int delayIndex;

    public Macro(int number) {
        commands.add(String.format("Command 1 of Macro %d", number));
        delayIndex = 0;
    }

    public void addCommand() {
        // The placeholder uses the new command's 1-based position, so a list of 2 commands gets
        // "Command 3 of this macro".
        commands.add(String.format("Command %d of this macro", commands.size() + 1));
    }

    @Override
    public void deserialize(String line) {
        // Keep trailing empty commands so a macro never loads without commands.
        String[] tabSplit = line.split("\t", -1);
        // Integer.parseInt throws NumberFormatException when the first field is not a number.
        // Out-of-range values are clamped, so "12" becomes index 8 and "-1" becomes 0.
        delayIndex = MathHelper.func_76125_a(Integer.parseInt(tabSplit[0]), 0, DELAYS.length - 1);

        commands.clear();
        // Every field after the delay becomes a command, in order.
        commands.addAll(Arrays.asList(tabSplit).subList(1, tabSplit.length));
    }

    @Override
    public String serialize() {
        // For example, delay index 2 with commands "a" and "b" serializes to "2\ta\tb". A tab
        // inside a command would become a command boundary when the line is read back.
        StringBuilder lineBuilder = new StringBuilder(Integer.toString(delayIndex));

        for(String command : commands)
            lineBuilder.append("\t").append(command);

        return lineBuilder.toString();
    }

    //region Trigger
    public void trigger() {
        Collection<NetworkPlayerInfo> onlinePlayers = Minecraft.func_71410_x().func_147114_u().func_175106_d();
        List<EntityOtherPlayerMP> others = Minecraft.func_71410_x().field_71441_e.func_175644_a(EntityOtherPlayerMP.class, entity -> true);
        List<String> preparedCommands = new ArrayList<>();

        Random random = new Random();

        for(String command : commands) {
            // quoteReplacement stops a $ or \ in the name from being read as group references.
            command = SELECTOR_SELF.matcher(command).replaceAll(Matcher.quoteReplacement(Minecraft.func_71410_x().field_71439_g.func_70005_c_()));

            // Random
            // @@r
            if(command.contains("@@r")) {
                int offset = 0;
                // One player is drawn per command, so every @@r in the same command gets the same
                // name, while separate commands draw again.
                int target = random.nextInt(onlinePlayers.size());

                for(NetworkPlayerInfo playerInfo : onlinePlayers) {
                    if(offset++ == target)
                        command = SELECTOR_RANDOM.matcher(command).replaceAll(Matcher.quoteReplacement(playerInfo.func_178845_a().getName()));
                }
            }

            // Closest Player
            if(command.contains("@@p")) {
                String closestName = null;
                // The starting bound is a squared distance of 1e10 (100000 blocks). If no other
                // player is loaded, @@p stays in the text unchanged.
                double squaredDistance = 10000000000.0;

                for(EntityOtherPlayerMP other : others) {
                    double nextSquaredDistance = other.func_174818_b(Minecraft.func_71410_x().field_71439_g.func_180425_c());

                    if(nextSquaredDistance < squaredDistance) {
                        squaredDistance = nextSquaredDistance;
                        closestName = other.func_70005_c_();
                    }
                }

                if(closestName != null)
                    command = SELECTOR_CLOSEST.matcher(command).replaceAll(Matcher.quoteReplacement(closestName));
            }

            preparedCommands.add(command);
        }

        // Selectors are resolved once, here, not at send time. Dividing by 50 turns milliseconds
        // into 20-per-second game ticks, so 750 ms becomes 15. The run count equals the number of
        // prepared lines, and runNumber indexes into them.
        ShinSeikiScheduler.scheduleRepeatingTask(new CountingRunnable() {
            @Override
            public void execute(int runNumber) {
                // Blank lines are not sent but still take up their time slot.
                if(preparedCommands.get(runNumber).trim().isEmpty()) return;

                Minecraft.func_71410_x().field_71439_g.func_71165_d(preparedCommands.get(runNumber));
            }
        }, 0L, DELAYS[delayIndex] / 50L, preparedCommands.size());
    }
    //endregion

    //region Getters / Setters
    public List<String> getCommands() {
        // This returns the live list, which the editor changes in place.
        return commands;
    }

    public void setDelayIndex(int delayIndex) {
        // No clamping happens here. The editor only passes truncated slider values in the range
        // 0..8.
        this.delayIndex = delayIndex;
    }

    public int getDelayIndex() {
        return delayIndex;
    }
    //endregion
}
