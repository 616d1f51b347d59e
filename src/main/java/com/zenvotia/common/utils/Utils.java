/*
 * Static helpers for an Android app. They cover finding the current process and whether it is the
 * main one, guarding against repeated clicks, making dash-free UUIDs, checking and splitting URLs,
 * reading manifest meta-data and the distribution channel, sampling CPU load from /proc/stat, and
 * some reflection and resource lookups. Many helpers take their Context from
 * BaseApplication.getInstance(), so they must run only after that application object exists. The
 * only mutable state is the last-click time shared by every caller. The class cannot be
 * instantiated because its private constructor throws.
 */
package com.zenvotia.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.android.walle.WalleChannelReader;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.http.manager.url.InvalidUrlException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class Utils {
    private final static long TIME_INTERVAL_DEF = 1000;
    /**
     * Time of the previous isViewFastClick call, shared by every caller; it starts at 0, so the
     * first call is never reported as fast.
     */
    private static long lastClickTime;

    private Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Reads the process's command line from /proc. readLine stops only at a newline, and trim()
     * removes characters at or below space, which strips the trailing NUL padding. It returns null
     * on any read error or an empty file.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            String originProcessName = reader.readLine();
            if (!TextUtils.isEmpty(originProcessName)) {
                return originProcessName.trim();
            }
            return originProcessName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Compares the current process name with the manifest's main process name, ignoring case. An
     * unknown current name gives false, while any exception gives true, so the process is then
     * treated as the main one.
     */
    public static boolean isAppMainProcess() {
        try {
            String curProcName = Utils.getCurProcessName();
            if (TextUtils.isEmpty(curProcName)) {
                return false;
            }
            String mainProcName = BaseApplication.getInstance().getApplicationInfo().processName;
            return curProcName.equalsIgnoreCase(mainProcName) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Finds this process's entry in the activity manager's running-process list by matching pid.
     * It returns null when the service, the list or a matching entry is absent.
     */
    public static String getCurProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) BaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(100);
        Iterator iterator = rti.iterator();
        while (iterator.hasNext()) {
            boolean in = ((ActivityManager.RunningTaskInfo) iterator.next()).topActivity.getPackageName().
                    equals(context.getPackageName());
            if (in)
                break;
        }
    }

    /**
     * A null activity counts as destroyed, so callers skip UI work in that case as well.
     */
    public static final boolean isDestroyOrFinishing(@NonNull Activity activity) {
        if (activity == null) {
            return true;
        }
        boolean destroy = activity.isDestroyed();
        return destroy || activity.isFinishing();
    }

    /**
     * 两次点击间隔小于1秒时视为快速点击
     */
    public static boolean isViewFastClick() {
        long time = System.currentTimeMillis();
        // Example: calls at 5000 and 5600 ms differ by 600 < 1000, so the second call is fast. The
        // stamp is updated even on fast calls, so a third call at 6500 ms is also fast, being 900
        // ms after the second.
        boolean isFastClick = time - lastClickTime < TIME_INTERVAL_DEF;
        lastClickTime = time;
        return isFastClick;
    }

    /**
     * 得到UUID
     */
    public static String getUUID() {
        String uuid = UUID.randomUUID().toString();
        // Removing the four dashes leaves 32 hex characters.
        return uuid.replaceAll("-", "");
    }

    /**
     * 得到UUID
     *
     * @param n 个数
     */
    public static String[] getUUID(int n) {
        // A zero or negative count returns null, not an empty array.
        if (n < 1) {
            return null;
        }
        String[] results = new String[n];
        for (int i = 0; i < n; i++) {
            results[i] = getUUID();
        }
        return results;
    }

    /**
     * 检测所传入的基类className是否是允许默认的基类
     *
     * @param className 待检测的类名.
     * @return 如果是,返回true; 其他情况, 返回false.
     */
    public static boolean isRawClass(Class<?> className) {
        // Classes loaded by the bootstrap loader report a null loader, and Android platform
        // classes report a BootClassLoader. Both count as raw, while app classes do not.
        return className != null &&
                (
                        className.getClassLoader() == null
                                || className.getClassLoader().toString().contains("BootClassLoader")
                );
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static HttpUrl checkUrl(String url) {
        // HttpUrl.parse returns null for text it cannot parse, such as a URL without an http or
        // https scheme, and that null is turned into InvalidUrlException.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            return httpUrl;
        }
        throw new InvalidUrlException(url);
    }

    /**
     * Generate real type.
     *
     * @param clz the raw class.
     * @return real class type.
     */
    public static Class getRealType(Class clz) {
        // For class Foo extends Base<Bar>, this reads the superclass Base<Bar> and returns Bar. A
        // non-generic superclass gives null, and a null clz throws.
        Type type = clz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType pt = (ParameterizedType) type;
        if (pt == null) {
            return null;
        }
        Type[] ts = pt.getActualTypeArguments();
        if (ts != null && ts.length >= 1) {
            Type t = ts[0];
            // A first argument that is itself parameterized, such as List<String>, or a type
            // variable is not a Class, so the result is null.
            if (!(t instanceof Class)) {
                return null;
            }
            return (Class) t;
        }
        return null;
    }

    /**
     * 在 res/mipmap 下获取图片资源
     *
     * @param resName 图片名称
     */
    public static int getMipmapResource(String resName) {
        Context ctx = BaseApplication.getInstance().getApplicationContext();
        // getIdentifier returns 0 when no mipmap of that name exists in the app package.
        return ctx.getResources().getIdentifier(resName, "mipmap",
                ctx.getPackageName());
    }

    public static void logProcessInfo(String tag) {
        ActivityManager activityManager = (ActivityManager) BaseApplication.getInstance().
                getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos =
                activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo proc : procInfos) {
            int pid = proc.pid;
            final int[] myMempid = new int[]{pid};
            int uid = proc.uid;
            // Memory is queried one pid at a time. dalvikPrivateDirty is in kilobytes, which
            // matches the kb suffix in the log.
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);

            LogUtils.info(tag, "processName=" + proc.processName + ", pid=" + pid + ", uid=" +
                    uid + ", memorySize=" + memoryInfo[0].dalvikPrivateDirty + "kb");

        }
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                am.getRunningAppProcesses();
        if (!CollectionUtil.isCollectionEmpty(appProcesses)) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a foreground-importance entry whose name equals this app's main process
                // name counts, so a foreground secondary process of the app gives false.
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (TextUtils.equals(appProcess.processName, context.getApplicationInfo().processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Takes two readings of /proc/stat. For each reading it sums every value on each cpu line,
     * both the aggregate line and the per-core lines, as total time, and the idle column as idle
     * time. It reports the busy share (Δtotal − Δidle) / Δtotal as a fraction with two decimals,
     * not as a percentage. The lint suppression covers String.format without a Locale.
     */
    @SuppressLint("DefaultLocale")
    public static String getCPUUsage() {
        // 取得两个样本，每个样本都有两个元素，第一个代表总的CPU时间，第二个代表空闲CPU时间
        long[] totalSamples = new long[2];
        long[] idleSamples = new long[2];
        // Thread.sleep方法的间隔时间;
        long sleepInterval = 50;
        // CPU使用率
        double cpuUsage = -1;
        BufferedReader bufferedReader = null;
        Pattern pattern = Pattern.compile("[0-9]+");
        // 第一个样本读到的行数，第二个样本最多读取同样多的行
        int cpucount = 0;
        // Pass 0 sleeps 50 ms after every line it reads, so the gap between the two samples grows
        // with the number of lines in the file.
        for (int i = 0; i < totalSamples.length; i++) {
            //清数组零点
            totalSamples[i] = 0;
            idleSamples[i] = 0;

            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/stat"), 8 * 1024);
                String timesStr = null;
                int line = 0;
                while ((timesStr = bufferedReader.readLine()) != null) {
                    // On pass 1, once as many cpu lines as pass 0 counted have been read, the next
                    // line ends the read, so both samples cover the same number of cpu lines.
                    if (i == 0 || line < cpucount) {
                        String timesStr2 = timesStr.toLowerCase();
                        if (timesStr2.startsWith("cpu")) {
                            line++;
                            // The values start after the label, so a core number such as the 0 of
                            // "cpu0" is not counted as the first value.
                            Matcher m = pattern.matcher(timesStr.substring(timesStr.indexOf(' ') + 1));
                            int tmppos = 0;
                            while (m.find()) {
                                try {
                                    long tmpCount = Long.parseLong(m.group(0).trim());
                                    totalSamples[i] += tmpCount;
                                    // Counts every value on the line. On each cpu line,
                                    // position 3 is the idle column (user, nice, system, idle).
                                    if (tmppos == 3) {
                                        idleSamples[i] += tmpCount;
                                    }
                                    tmppos++;
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else {
                        break;
                    }

                    // 第一个样本每读一行都会休眠一次
                    if (i == 0) {
                        try {
                            Thread.sleep(sleepInterval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Updated after every line, so once pass 0 finishes it holds the number of
                        // cpu lines read.
                        cpucount = line;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                        bufferedReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 第一次的总的CPU时间
        long totalTime0 = totalSamples[0];
        long idelTime0 = idleSamples[0];
        // 休眠后的总的CPU时间
        long totalTime1 = totalSamples[1];
        long idelTime1 = idleSamples[1];
        // Zero totals, as from an unreadable file, or identical samples leave the usage at -1,
        // printed as -1.00. Example: totals going from 10000 to 10400 and idle from 8000 to 8300
        // give (400 − 300) / 400 = 0.25.
        if (totalTime0 > 0 && totalTime1 > 0 && totalTime0 != totalTime1) {
            long diffTotalTime = totalTime1 - totalTime0;
            long diffIdelTime = idelTime1 - idelTime0;
            cpuUsage = (diffTotalTime - diffIdelTime) * 1.0 / (diffTotalTime);
        }
        return String.format("cpu使用量: %.2f", cpuUsage);
    }

    public static String getMetaDataValue(Context context, String key) {
        String value = null;
        try {
            if (context == null) {
                return null;
            }
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // Concatenating with an empty string turns any stored value, such as an
                    // integer, into text, and turns an absent key into the text "null".
                    value = applicationInfo.metaData.get(key) + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Tries the channel that Walle wrote into the APK first, then the MULTI_CHANNEL manifest
     * meta-data, then a fixed default.
     */
    public static String getChannel() {
        String channel = WalleChannelReader.getChannel(BaseApplication.getInstance());
        if (TextUtils.isEmpty(channel)) {
            channel = Utils.getMetaDataValue(BaseApplication.getInstance(), "MULTI_CHANNEL");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "app_android_product";
        }

        return channel;
    }

    /**
     * 执行一条命令,并且等待命令执行完毕后才继续执行
     */
    public static void execCommand(String command) {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Reads standard output to its end, echoing each line to System.out, before waitFor.
            // The calling thread blocks until the command exits.
            Process process = runtime.exec(command);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                System.out.println(line);
            }
            bufferedReader.close();
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static String[] getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("Utils.getBaseUrl传递的url为空");
        }
        String baseUrl = "";
        String lowerCaseUrl = url.toLowerCase();
        if (lowerCaseUrl.startsWith("http://") || lowerCaseUrl.startsWith("https://")) {
            baseUrl = lowerCaseUrl.startsWith("http://") ? "http://" : "https://";
        }
        url = url.substring(baseUrl.length());
        int index = url.indexOf("/");
        // A URL without a path, such as "https://api.example", gives an empty path.
        if (index < 0) {
            index = url.length();
        }
        return new String[]{baseUrl + url.substring(0, index), url.substring(index)};
    }
}
