// Stand-in for Jetpack Compose's ComposableLambdaImpl (androidx.compose.runtime.internal), not the
// real library: a composable lambda whose block runs inside a group with the lambda's key. Written in
// Java so that a block of several arities casts to the one that is called.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaImpl implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>,
        Function4<Object, Object, Composer, Integer, Object> {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    private Object end(Composer composer, Object result) {
        ((GapComposer) composer).end(false);
        return result;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        ((GapComposer) composer).startReplaceGroup(key);
        return end(composer, ((Function2) block).invoke(composer, changed));
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        ((GapComposer) composer).startReplaceGroup(key);
        return end(composer, ((Function3) block).invoke(p1, composer, changed));
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        ((GapComposer) composer).startReplaceGroup(key);
        return end(composer, ((Function4) block).invoke(p1, p2, composer, changed));
    }

    public Object invoke(Object p1, Object p2, Composer composer, int changed) {
        return invoke(p1, p2, composer, Integer.valueOf(changed));
    }
}
