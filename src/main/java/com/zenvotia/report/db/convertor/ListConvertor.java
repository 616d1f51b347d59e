/*
 * Helper with no instances that maps a list of IConvertModel entries to their converted models.
 */
package com.zenvotia.report.db.convertor;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ListConvertor {

    private ListConvertor() {

    }

    @Nullable
    @CheckResult
    public static <T> List<T> convertList(@NonNull List<IConvertModel<T>> entryList) {
        // Returns null only for a null list. Null entries are skipped, so [a, null, b] yields two
        // models, and an empty list yields an empty list.
        if (entryList != null) {
            List<T> result = new ArrayList<>();

            for (IConvertModel<T> entry : entryList) {
                if (entry != null) {
                    result.add(entry.convert2Model());
                }
            }

            return result;
        }

        return null;
    }

}
