// Stand-in for running this mod, not part of the real game: it records what the stand-in would draw.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in only, not part of the game: rendering is not rebuilt, so the stand-in's font renderer, rectangles, items,
 * entities and sounds write what they would have drawn or played here, and the launcher prints it.
 */
public final class DrawLog {
    private static final List<String> FRAME = new ArrayList<>();
    private static final List<String> SOUNDS = new ArrayList<>();

    public static synchronized void text(String text, float x, float y, int color) {
        FRAME.add(String.format("text \"%s\" at %d,%d #%06X", text, (int) x, (int) y, color & 0xFFFFFF));
    }

    public static synchronized void rect(int left, int top, int right, int bottom, int color) {
        FRAME.add(String.format("rect %d,%d,%d,%d #%08X", left, top, right, bottom, color));
    }

    public static synchronized void line(String what) {
        FRAME.add(what);
    }

    public static synchronized void sound(String name) {
        SOUNDS.add("sound " + name);
    }

    /** Starts a new frame: what the last frame drew is dropped. */
    public static synchronized void clearFrame() {
        FRAME.clear();
    }

    public static synchronized List<String> frame() {
        return new ArrayList<>(FRAME);
    }

    /** The sounds played since the last call. */
    public static synchronized List<String> takeSounds() {
        List<String> sounds = new ArrayList<>(SOUNDS);
        SOUNDS.clear();
        return sounds;
    }

    private DrawLog() {
    }
}
