/* Stand-in for the host's world storage, not the real one. */
package net.minecraft.server;

public interface IDataManager {
}
