package nge.shinseiki;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

/**
 * Boots the game with the mod once per test JVM through the launcher, in a new game dir, and runs launcher commands.
 */
public final class Game {
    private static File gameDir;

    public static synchronized File boot() {
        if (gameDir == null) {
            try {
                gameDir = Files.createTempDirectory("game").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Main.start(gameDir, ShinSeikiMod.class.getName());
            // the permission reset that the title screen schedules has run after ten ticks
            Main.command("tick 12");
        }
        return gameDir;
    }

    /** Runs the commands in order and returns their answers, one a line. */
    public static String run(String... commands) {
        boot();
        StringBuilder out = new StringBuilder();
        for (String command : commands) out.append(Main.command(command)).append('\n');
        return out.toString();
    }

    /** Starts the game again in another JVM with the same game dir, runs the commands and returns what it printed. */
    public static String restart(String... commands) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), Main.class.getName(),
                "--gameDir", boot().getPath(), ShinSeikiMod.class.getName()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        process.waitFor();
        return output;
    }

    public static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), part + " in:\n" + out);
    }

    public static void hasNot(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), part + " in:\n" + out);
    }

    private Game() {
    }
}
