// Stand-in of the game's class for running this mod; not the real game.
package net.minecraft.event;

public class ClickEvent {
    public enum Action { RUN_COMMAND }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public String func_150668_b() {
        return value;
    }
}
