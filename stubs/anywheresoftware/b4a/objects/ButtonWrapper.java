// Stand-in for the B4A runtime's ButtonWrapper (written for this project).
package anywheresoftware.b4a.objects;

/**
 * An empty subclass here, lacking the Text and other members of B4A's ButtonWrapper.
 */
public class ButtonWrapper extends ViewWrapper {
}
