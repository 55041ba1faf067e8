package app.report;

import java.io.Serializable;

/**
 * Base of the rule models, so that they travel in a Bundle.
 */
public abstract class NodeBase implements Serializable {
}
