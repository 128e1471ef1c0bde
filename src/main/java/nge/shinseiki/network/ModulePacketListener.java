package nge.shinseiki.network;

import nge.shinseiki.modules.Module;

/**
 * A Module aware packet listener
 *
 */
public interface ModulePacketListener {
    void onReceive(Object message);

    Module getContainingModule();
}
