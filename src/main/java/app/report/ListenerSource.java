/*
 * Abstract base with a listener list safe to iterate while it is modified, an active flag and an
 * update hook.
 */
package app.report;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listenable source.
 */
public abstract class ListenerSource {

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public boolean active = false;

    public abstract void update();

}
