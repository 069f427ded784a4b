/*
 * A single-method contract that maps one transform request to one result.
 */
package unnamed;

public interface Transformer {
    TransformResult transform(TransformRequest request);
}
