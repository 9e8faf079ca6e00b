package androidx.work;

public final class OperationKt$$ExternalSyntheticLambda0 {
    /**
     * One step of a 31-multiplier hash: (b + hash of a) times c.
     */
    public static int m(int a, int b, int c) {
        return (b + Integer.hashCode(a)) * c;
    }
}
