package unnamed;

/**
 * Precomputes one 3×3 matrix from a source and destination f42 and applies it to packed colour
 * longs. The constructor multiplies the destination's j by the source's i when the white points
 * match, and otherwise adapts each side toward yn3.b. a decodes the channels with the source's p
 * function, applies the matrix, and encodes with the destination's m function.
 */
public final class t00 extends u00 {
    public final f42 e;
    public final f42 f;
    public final float[] g;

    public t00(f42 source, f42 destination) {
        // The destination is passed twice to the u00 constructor, around the source.
        super(destination, source, destination, null);
        this.e = source;
        this.f = destination;
        float[] basis = (float[]) e52.j.g;
        n73 sourcePoint = source.d;
        float[] sourceMatrix = source.i;
        n73 destinationPoint = destination.d;
        float[] destinationMatrix = destination.j;
        float[] transform;
        // Matching white points need no adaptation, so the stored matrices are combined as they
        // are.
        if (co3.d(sourcePoint, destinationPoint)) {
            transform = co3.g(destinationMatrix, sourceMatrix);
        } else {
            // Adapt both sides to the D50 reference white before combining them.
            float[] sourceXyz = sourcePoint.a();
            float[] destinationXyz = destinationPoint.a();
            n73 reference = yn3.b;
            // Each side is adapted only if its white point differs from yn3.b; otherwise its own
            // matrix is used unchanged.
            float[] adaptedSource = !co3.d(sourcePoint, reference) ? co3.g(co3.c(basis, sourceXyz, new float[]{0.964212F, 1.0F, 0.825188F}), sourceMatrix) : sourceMatrix;
            // An adapted destination is rebuilt from destination.i and passed through co3.f, in
            // place of destination.j.
            transform = co3.g(!co3.d(destinationPoint, reference) ? co3.f(co3.g(co3.c(basis, destinationXyz, new float[]{0.964212F, 1.0F, 0.825188F}), destination.i)) : destinationMatrix,
                    adaptedSource);
        }
        this.g = transform;
    }

    @Override
    public final long a(long color) {
        float red = vv.g(color);
        float green = vv.f(color);
        float blue = vv.d(color);
        float alpha = vv.c(color);
        // The decoding function comes from the source space held in e.
        c42 toLinear = e.p;
        float linearRed = (float) toLinear.c(red);
        float linearGreen = (float) toLinear.c(green);
        float linearBlue = (float) toLinear.c(blue);
        float[] matrix = this.g;
        // The matrix is read column-major: entries 0, 3 and 6 weight red, green and blue for the
        // red output.
        float redPart = matrix[0] * linearRed;
        float redSum = matrix[3] * linearGreen + redPart;
        float outRed = matrix[6] * linearBlue + redSum;
        float greenPart = matrix[1] * linearRed;
        float greenSum = matrix[4] * linearGreen + greenPart;
        float outGreen = matrix[7] * linearBlue + greenSum;
        float bluePart = matrix[2] * linearRed;
        float blueSum = matrix[5] * linearGreen + bluePart;
        float outBlue = matrix[8] * linearBlue + blueSum;
        f42 target = this.f;
        c42 fromLinear = target.m;
        // Alpha passes through unchanged, and the result is packed in the destination space.
        return ao3.a((float) fromLinear.c(outRed), (float) fromLinear.c(outGreen), (float) fromLinear.c(outBlue), alpha, target);
    }
}
