// Stand-in for the B4A runtime's LabelWrapper (written for this project).
package anywheresoftware.b4a.objects;

/**
 * An empty subclass here, lacking the Text, TextSize and other members of B4A's LabelWrapper.
 */
public class LabelWrapper extends ViewWrapper {
}
