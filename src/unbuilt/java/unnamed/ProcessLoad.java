/*
 * Holds one process's name, CPU share and memory value, with equality and hashing over all three
 * fields. toString formats memory through Timestamp.format rather than printing the raw long.
 */
package unnamed;

public final class ProcessLoad {
    public String name;
    public float cpuPercent;
    public long memory;

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof ProcessLoad) {
            ProcessLoad that = (ProcessLoad) object;
            // name must be non-null here and in hashCode. Float.compare makes NaN equal to NaN and
            // 0.0F differ from -0.0F.
            return this.name.equals(that.name) && Float.compare(this.cpuPercent, that.cpuPercent) == 0 && this.memory == that.memory;
        }
        return false;
    }

    public final int hashCode() {
        int hash = this.name.hashCode();
        int cpuHash = ReflectionUtil.combine(this.cpuPercent, hash * 31, 31);
        long memory = this.memory;
        // The memory hash is added to the combined name and CPU hash, not multiplied in.
        return Long.hashCode(memory) + cpuHash;
    }

    public final String toString() {
        String name = this.name;
        float cpuPercent = this.cpuPercent;
        String memoryText = Timestamp.format(this.memory);
        StringBuilder sb = new StringBuilder("ProcessLoad(name=");
        sb.append(name);
        sb.append(", cpuPercent=");
        sb.append(cpuPercent);
        sb.append(", memory=");
        return ReflectionUtil.concat(sb, memoryText, ")");
    }
}
