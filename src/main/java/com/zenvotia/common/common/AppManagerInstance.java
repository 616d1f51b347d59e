/*
 * Keeps the process-wide record of open activities and of lifecycle listeners. Activities are held
 * as weak references in a stack ordered by push, newest last; lookups and finish operations walk
 * it from the oldest end. Finishing goes through finishActivity, which calls finish, drops the
 * record and calls the application's onDestroyApplication once the stack is empty. Lifecycle
 * events go to every registered callback, and removals requested while dispatch is running are
 * parked in a second set and applied when the loop ends.
 */
package com.zenvotia.common.common;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.http.manager.RxApiManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.view.dialog.DialogManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 实际的activity管理器
 */
public class AppManagerInstance {
    /**
     * Created lazily in getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    private volatile static AppManagerInstance instance;
    private Stack<Reference<Activity>> activityStack;
    private CopyOnWriteArraySet<AppManager.ActivityLifecycleCallback> callbackSet;
    private CopyOnWriteArraySet<AppManager.ActivityLifecycleCallback> unRegisterCallbackSet;
    /**
     * True only while dispatchLifecycle is looping over the callbacks; removeLifecycleCallback
     * reads it to decide whether to defer a removal.
     */
    private volatile boolean isTraversing;

    private AppManagerInstance() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (callbackSet == null) {
            callbackSet = new CopyOnWriteArraySet<>();
        }
        if (unRegisterCallbackSet == null) {
            unRegisterCallbackSet = new CopyOnWriteArraySet<>();
        }
    }

    protected static AppManagerInstance getInstance() {
        if (instance == null) {
            synchronized (AppManagerInstance.class) {
                if (instance == null) {
                    instance = new AppManagerInstance();
                }
            }
        }
        return instance;
    }

    //从回调集合中移除指定回调
    private void removeCallback(AppManager.ActivityLifecycleCallback callback) {
        // Compares by identity rather than equals and removes at most one entry, iterating over a
        // copy of the set.
        HashSet<AppManager.ActivityLifecycleCallback> hashSet = new HashSet<>(callbackSet);
        for (AppManager.ActivityLifecycleCallback cbacks : hashSet) {
            if (cbacks != null && cbacks == callback) {
                callbackSet.remove(cbacks);
                break;
            }
        }
    }

    /**
     * 退出应用程序
     */
    protected void exitApplication() {
        try {
            finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dispatchLifecycle(Activity activity, AppManager.ActivityLifecycle lifecycle) {
        // With no callbacks or a null activity, nothing is dispatched and any parked removals stay
        // pending.
        if (CollectionUtil.isCollectionEmpty(callbackSet) || activity == null) {
            return;
        }
        isTraversing = true;
        for (AppManager.ActivityLifecycleCallback activityLifecycle : callbackSet) {
            // A callback that throws is logged, and the remaining callbacks still run.
            try {
                if (activityLifecycle == null) continue;
                activityLifecycle.lifecycleChange(activity, lifecycle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isTraversing = false;
        // Removals that callbacks requested during the loop are applied here, and then the pending
        // set is emptied.
        for (AppManager.ActivityLifecycleCallback unRegisterCallback : unRegisterCallbackSet) {
            if (unRegisterCallback == null) continue;
            removeCallback(unRegisterCallback);
        }
        unRegisterCallbackSet.clear();
    }

    /**
     * 添加Activity到堆栈
     */
    protected void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // A weak reference lets a destroyed activity be collected even if its record lingers;
        // pushing the same activity twice creates two entries.
        Reference<Activity> activityReference = new WeakReference<>(activity);
        activityStack.add(activityReference);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    @SuppressWarnings("deprecation")
    protected Activity currentActivity() {
        if (CollectionUtil.isCollectionEmpty(activityStack)) return null;
        // The newest entry is returned even when its activity has been collected, which gives null
        // rather than an older activity.
        Reference<Activity> activityReference = activityStack.lastElement();
        return activityReference != null ? activityReference.get() : null;
    }

    /**
     * 结束指定的Activity
     */
    @SuppressWarnings("deprecation")
    protected void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // removeActivityRecord returns false only when the stack was already empty, so the
        // shutdown below runs right after the last record goes. Example: with one tracked
        // activity, finishing it empties the stack and triggers onDestroyApplication; a second
        // call finds the stack empty and returns early.
        boolean result = removeActivityRecord(activity);
        if (result == false) return;
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            BaseApplication.getInstance().onDestroyApplication();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    protected <T extends Activity> void finishActivityOfClass(Class<T> cls) {
        for (Reference<Activity> activityReference : activityStack) {
            if (activityReference == null) continue;
            Activity activity = activityReference.get();
            if (activity != null && TextUtils.equals(activity.getClass().getSimpleName(), cls.getSimpleName())) {
                // finishActivity removes from activityStack, so the loop must stop here, because
                // continuing the iteration after that change may throw
                // ConcurrentModificationException. Only the oldest instance with a matching simple
                // name is finished.
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    @SuppressWarnings("deprecation")
    protected void finishAllActivities() {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        // Iterates a copy because each finishActivity call removes from the live stack; entries
        // whose activity was collected are skipped and stay in the stack.
        List<Reference<Activity>> snapshot = new ArrayList<>(activityStack);
        for (int i = 0; i < snapshot.size(); i++) {
            Reference<Activity> activityReference = snapshot.get(i);
            if (activityReference == null) continue;
            Activity activity = activityReference.get();
            if (activity != null) {
                finishActivity(activity);
            }
        }
    }

    public Stack<Reference<Activity>> getAllActivity(){
        return activityStack;
    }
    /**
     * 结束处了某个界面的其他界面
     */
    @SuppressWarnings("deprecation")
    protected void finishAllActivityExcept(Activity activity) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        List<Reference<Activity>> snapshot = new ArrayList<>(activityStack);
        for (int i = 0; i < snapshot.size(); i++) {
            Reference<Activity> activityReference = snapshot.get(i);
            if (activityReference == null) continue;
            Activity all = activityReference.get();
            // Uses identity comparison, so only the exact instance passed in survives and other
            // instances of its class are finished; a null argument finishes everything.
            if (all != null && all != activity) {
                finishActivity(all);
            }
        }
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    protected void finishCurrentActivity() {
        // With an empty stack or a collected newest activity this passes null, which skips finish
        // and, on a non-empty stack, removes the cleared references.
        finishActivity(currentActivity());
    }

    /**
     * 结束当前Activity上的所有Activity
     */
    protected void finishUpActivities() {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return;
        }
        List<Reference<Activity>> snapshot = new ArrayList<>(activityStack);
        // The bound size() - 1 leaves the last, newest entry alone. Example: with A, B and C
        // pushed in that order, A and B are finished and C remains.
        for (int i = 0; i < snapshot.size() - 1; i++) {
            Reference<Activity> activityReference = snapshot.get(i);
            if (activityReference == null) continue;
            Activity activity = activityReference.get();
            if (activity != null) {
                finishActivity(activity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T getActivity(Class<T> cls) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return null;
        }
        for (int i = 0; i < activityStack.size(); i++) {
            Reference<Activity> activityReference = activityStack.get(i);
            if (activityReference == null) continue;
            Activity activity = activityReference.get();
            // Matches on the simple class name, so the oldest match wins and classes with the same
            // simple name in different packages count as equal.
            if (activity != null && TextUtils.equals(activity.getClass().getSimpleName(), cls.getSimpleName())) {
                return (T) activity;
            }
        }
        return null;
    }

    protected <T extends Activity> boolean isActivityExist(Class<T> cls) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return false;
        }
        for (Reference<Activity> activityReference : activityStack) {
            if (activityReference == null) {
                continue;
            }
            Activity activity = activityReference.get();
            // Uses the same simple-name match as getActivity; an activity that has been collected
            // does not count.
            if (activity != null && TextUtils.equals(activity.getClass().getSimpleName(), cls.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    protected void addLifecycleCallback(AppManager.ActivityLifecycleCallback callback) {
        // Null callbacks are ignored, and the set does not add a callback that is already
        // registered.
        if (callbackSet != null && callback != null) {
            callbackSet.add(callback);
        }
    }

    protected boolean removeActivityRecord(Activity act) {
        if (CollectionUtil.isCollectionEmpty(activityStack)) {
            return false;
        }
        if (act != null) {
            // Cancels requests whose tag contains the activity's local class name and dismisses
            // dialogs under that name before the record is removed.
            String localClassName = act.getLocalClassName();
            RxApiManager.get().cancelContainTag(localClassName);
            DialogManager.get().dismiss(localClassName);
        }
        Iterator<Reference<Activity>> iterator = activityStack.iterator();
        // Every entry that points at act is removed, duplicates included; when act is null, the
        // cleared references match instead. The result is true even when nothing matched.
        synchronized (this) {
            while (iterator.hasNext()) {
                Reference<Activity> activityReference = iterator.next();
                if (activityReference != null && activityReference.get() == act) {
                    iterator.remove();
                }
            }
        }
        return true;
    }

    protected void removeLifecycleCallback(AppManager.ActivityLifecycleCallback callback) {
        if (CollectionUtil.isCollectionEmpty(callbackSet) || callback == null) {
            return;
        }
        // During dispatch the callback is parked instead, so callbackSet stays unchanged until the
        // loop ends.
        if (isTraversing) {
            unRegisterCallbackSet.add(callback);
        } else {
            removeCallback(callback);
        }

    }

}
