/*
 * Continuation for MigrationStep.execute. invokeSuspend stores the resumed result, sets label's
 * top bit and calls execute again with this continuation; savedStep carries state across the
 * suspension.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {

    public MigrationStep savedStep;

    public Object result;

    public int label;

    public final MigrationStep outer;

    public ResumeContinuation(MigrationStep migrationStep, ContinuationImpl continuation) {
        super(continuation);
        this.outer = migrationStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
