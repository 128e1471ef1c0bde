package nge.shinseiki.modules;

/**
 * A module whose state can be saved and restored.
 */
public interface SavestateModule extends Module {

    /**
     * Loads the saved state.
     */
    void loadState();

    /**
     * Saves the current state.
     */
    void saveState();

}
