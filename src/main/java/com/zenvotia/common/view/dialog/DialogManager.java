/*
 * Keeps one shared registry of open dialogs, grouped by a string key, and holds each dialog only
 * through a WeakReference so the registry does not keep it alive. Callers register dialogs with
 * add, close a key's dialogs with dismiss or every key's with dismissAll, and drop records without
 * closing anything through remove or removeAll. SdDialog and LoadingDialog register under their
 * activity's class name and call remove(key, dialog) while they are being dismissed, which is why
 * the dismissal loops walk copies.
 */
package com.zenvotia.common.view.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.util.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DialogManager implements DialogManagerInterface<String> {

    /**
     * Maps each key to a set of weak references; a set can still hold cleared references until
     * remove(key, dialog) sweeps them or dismiss(key) drops the whole key.
     */
    private Map<String, Set<Reference<Dialog>>> dialogMap = new ArrayMap<>();

    /**
     * volatile so the double-checked locking in get() never hands another thread a half-built
     * instance.
     */
    private static volatile DialogManager instance;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private DialogManager() {

    }

    public static DialogManager get() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the monitor.
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }

        return instance;
    }
    @Override
    public void dismissAll() {
        if (dialogMap == null || dialogMap.isEmpty()) {
            return;
        }

        // dismiss() removes keys from the map, so iterate over a copy
        for (String key : new ArrayList<>(dialogMap.keySet())) {
            dismiss(key);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void removeAll() {
        if (dialogMap == null || dialogMap.isEmpty()) {
            return;
        }
        // Only forgets the records; dialogs still on screen stay shown.
        dialogMap.clear();
    }

    @Override
    public void add(String key, Dialog dialog) {
        if (dialogMap == null) {
            return;
        }
        Set<Reference<Dialog>> referenceSet = dialogMap.get(key);
        if (referenceSet == null) {
            referenceSet = new HashSet<>();
        }

        // Each call wraps the dialog in a new WeakReference, and references compare by identity,
        // so adding the same dialog twice leaves two entries in the set.
        Reference<Dialog> dialogRef = new WeakReference<>(dialog);
        referenceSet.add(dialogRef);
        dialogMap.put(key, referenceSet);
    }

    @Override
    public void dismiss(String key) {
        if (dialogMap == null || dialogMap.isEmpty()) {
            return;
        }

        Set<Reference<Dialog>> referenceSet = dialogMap.get(key);
        if (referenceSet == null) {
            return;
        }

        // The loop walks a copy, since SdDialog.dismiss removes its own record from this set.
        for (Reference<Dialog> reference : new ArrayList<>(referenceSet)) {
            Dialog dialog = reference.get();
            // A cleared reference means the dialog was already garbage collected, so there is
            // nothing to dismiss.
            if (dialog == null) {
                continue;
            }

            if (dialog instanceof SdDialog) {
                SdDialog sdDialog = (SdDialog) dialog;
                if (sdDialog.isCustomDialog() && sdDialog.getViewHolder() != null) {
                    sdDialog.getViewHolder().onDestroy();
                }
            }
            dialog.dismiss();
        }

        // The whole key goes afterwards, taking any cleared references left in the set with it.
        remove(key);
    }

    @Override
    public void remove(String key) {
        if (dialogMap == null || dialogMap.isEmpty()) {
            return;
        }

        dialogMap.remove(key);
    }

    /**
     * Drops the record of one dialog, and the key once no dialog is left under it. The other
     * dialogs of the key stay recorded, so a later dismiss(key) still reaches them.
     */
    public void remove(String key, Dialog dialog) {
        if (dialogMap == null || dialogMap.isEmpty()) {
            return;
        }
        Set<Reference<Dialog>> referenceSet = dialogMap.get(key);
        if (referenceSet == null) {
            return;
        }
        Iterator<Reference<Dialog>> iterator = referenceSet.iterator();
        while (iterator.hasNext()) {
            Dialog held = iterator.next().get();
            // Cleared references are swept in the same pass, and the match is by identity, so
            // every record of this exact dialog goes, duplicates included.
            if (held == null || held == dialog) {
                iterator.remove();
            }
        }
        if (referenceSet.isEmpty()) {
            dialogMap.remove(key);
        }
    }

}
