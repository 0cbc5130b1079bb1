/*
 * Base class for fragments that inflates the layout a subclass names in getLayoutRes, reports each
 * attach to the analytics library, and owns a coroutine scope. The scope runs on the main
 * dispatcher under one Job that is cancelled in onDestroy, so coroutines outlive a destroyed view
 * and stop only with the fragment. Uncaught failures go to FragmentErrorHandler. A view-id cache
 * is emptied in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import dagger.android.support.DaggerFragment;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class BaseFragment extends DaggerFragment implements CoroutineScope {
    protected final Bundle getArgsOrEmpty() {
        Bundle bundle = getArguments();
        // Without arguments a new empty Bundle is returned, so reads fall back to defaults
        // instead of failing on null.
        if(bundle == null) bundle = new Bundle();
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(getLayoutRes(), container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(layout, container, false)");
        return inflate;
    }

    /**
     * Parent of every coroutine in this scope; it is set before the constructor composes
     * coroutineContext.
     */
    private final Job job = JobKt.Job(null);

    protected final Job getJob() {
        return job;
    }
    private final CoroutineContext coroutineContext;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The event name is the simple class name with a prefix; a subclass named FoldersFragment,
        // for example, reports open_fragment_FoldersFragment.
        YandexMetrica.reportEvent("open_fragment_" + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Cancelling here rather than in onDestroyView lets work keep running across view
        // recreation until the fragment itself is destroyed.
        JobKt.cancel(getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public abstract int getLayoutRes();

    private HashMap _$_findViewCache;

    /**
     * Does nothing when no lookup has created the map yet.
     */
    public void clearViewCache() {
        HashMap hashMap = _$_findViewCache;
        if(hashMap != null) hashMap.clear();
    }

    /**
     * Without a view it returns null without caching anything, so a later call looks the view up
     * again.
     */
    public View _$_findCachedViewById(int i) {
        if(_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(i);
        if(view == null) {
            View root = getView();
            if(root == null) return null;
            view = root.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class, so views cached from an earlier layout are not
        // returned afterwards.
        clearViewCache();
    }

    public BaseFragment() {
        // The handler holds this fragment so it can fetch a Context for its toast when a failure
        // arrives.
        this.coroutineContext = Dispatchers.getMain().plus((CoroutineContext)this.job).plus((CoroutineContext)(CoroutineExceptionHandler)(new FragmentErrorHandler((CoroutineContext.Key) CoroutineExceptionHandler.Key, this)));
    }
}
