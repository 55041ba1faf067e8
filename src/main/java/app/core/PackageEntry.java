/*
 * A plain mutable holder that NodeFinder fills from one apps row and writes back to it.
 */
package app.core;

/**
 * One row of the apps table: a package the service acts on, whether it is enabled (e) and its
 * type (t).
 */
public class PackageEntry {
    public String pkg;
    public boolean enabled;
    public int type;

    public PackageEntry(String pkg) {
        this.pkg = pkg;
    }
}
