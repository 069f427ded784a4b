/*
 * Holds mutable counts of files, additions and deletions plus a reverted flag, and gives equals,
 * hashCode and toString over all four fields.
 */
package unnamed;

public final class FileChangeSummary {
   public int files;
   public int additions;
   public int deletions;
   public boolean reverted;

   @Override
   public final boolean equals(Object obj) {
      return this == obj || obj instanceof FileChangeSummary && files == ((FileChangeSummary) obj).files && additions == ((FileChangeSummary) obj).additions && deletions == ((FileChangeSummary) obj).deletions && reverted == ((FileChangeSummary) obj).reverted;
   }

   @Override
   public final int hashCode() {
      // The hash starts from files times 31, hashStep then folds in additions and deletions, and
      // the flag's hash is added last. Since the fields are public and mutable, changing one after
      // the object is placed in a hash-based collection changes its hash.
      int i = Integer.hashCode(this.files) * 31;
      int i1 = ReflectionUtil.hashStep(this.additions, i, 31);
      i = ReflectionUtil.hashStep(this.deletions, i1, 31);
      return Boolean.hashCode(this.reverted) + i;
   }

   @Override
   public final String toString() {
      // Each count is formatted through UnsignedFormat.format before it goes into the
      // "FileChangeSummary(...)" text.
      String i = UnsignedFormat.format(files);
      String i1 = UnsignedFormat.format(additions);
      String i2 = UnsignedFormat.format(deletions);
      boolean z = reverted;
      return BufferUtils.builder("FileChangeSummary(files=", i, ", additions=", i1, ", deletions=").append(i2).append(", reverted=").append(z).append(")").toString();
   }
}
