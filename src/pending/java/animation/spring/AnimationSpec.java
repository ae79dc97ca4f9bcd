/*
 * A marker extending AnimationSpecBase with no added members.
 */
package animation.spring;

public interface AnimationSpec
   extends AnimationSpecBase {
}
