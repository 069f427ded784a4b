/*
 * Holds a shared instance, a spring configuration and a PipelineFlags object in static fields.
 */
package unnamed;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();
   public static final SpringConfig SPRING = AnimationSpecs.spring(0.0F, 0.0F, null, 7);
   public static final PipelineFlags FLAGS = new PipelineFlags();
}
