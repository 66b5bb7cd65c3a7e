/*
 * Turns a list of Android permission strings into one Chinese phrase that names the permission
 * groups they fall into, for showing to a user. describePermissions chains the two other methods.
 * mapPermissionsToCategories reduces the list to a set of group labels, and joinDescriptions then
 * joins those labels with the Chinese enumeration comma and adds a trailing "权限" (permissions).
 * The class has no fields, so the methods share no state and can be called in any order.
 */
package prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.BkqdRu10fBkqdRu207u10f.PqbPoVu105PqbPoVu7efu105;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionTextFormatter {
    /**
     * Example: [CAMERA, RECORD_AUDIO, CAMERA] becomes the set {相机, 麦克风} and then "相机、麦克风权限" or
     * "麦克风、相机权限", since the set keeps no order. A null list, or one holding only unmapped
     * permissions, yields the fallback "相关权限说明" (related permission description).
     */
    public static String describePermissions(final List<String> permissions) {
        final Set<String> categories = mapPermissionsToCategories(permissions);
        return joinDescriptions(categories);
    }

    /**
     * A null or empty set returns the fallback text instead of a bare "权限". Otherwise the labels
     * follow the set's iteration order. With a HashSet that order is not the input order, so a
     * caller that needs stable text must pass an ordered set such as a LinkedHashSet or TreeSet.
     */
    public static String joinDescriptions(final Set<String> categories) {
        if (categories == null || categories.isEmpty()) {
            return "相关权限说明";
        }

        final StringBuilder result = new StringBuilder();

        for (final String category : categories) {
            // An empty builder marks the first label, so the separator appears only between labels
            // and never in front.
            if (result.length() == 0) {
                result.append(category);
            } else {
                result.append("、").append(category);
            }
        }

        // The suffix is added once for the whole list: {位置, 相机} gives "位置、相机权限", not one suffix
        // per label.
        result.append("权限");

        return result.toString();
    }

    /**
     * Returns a new mutable HashSet that the caller owns, and it is empty for a null list. Several
     * permissions from one group, or a repeated permission, add the same label and collapse into
     * one entry: READ_SMS plus SEND_SMS gives just {短信}.
     */
    public static Set<String> mapPermissionsToCategories(final List<String> permissions) {
        final Set<String> categories = new HashSet<>();

        if (permissions == null) {
            return categories;
        }

        for (final String permission : permissions) {
            // Matching is exact and case-sensitive on the full string. A null element in the list
            // makes this String switch throw NullPointerException, unlike a null list, which is
            // handled above.
            switch (permission) {
                // 通话记录
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.READ_CALL_LOG":
                    categories.add("通话记录");
                    break;

                // 短信相关
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                    categories.add("短信");
                    break;

                // 日历
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    categories.add("日历");
                    break;

                // 位置
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    categories.add("位置");
                    break;

                // 所有文件访问管理
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // This label is kept apart from the 存储 (storage) group below, so a list with
                    // both MANAGE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE yields two labels.
                    categories.add("所有文件访问管理");
                    break;

                // 电话
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.USE_SIP":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                    categories.add("电话");
                    break;

                // 身体传感器
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    categories.add("身体传感器");
                    break;

                // 蓝牙
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                    categories.add("蓝牙");
                    break;

                // 画中画
                case "android.permission.PICTURE_IN_PICTURE":
                    categories.add("画中画");
                    break;

                // 存储
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    categories.add("存储");
                    break;

                // VPN
                case "android.permission.BIND_VPN_SERVICE":
                    categories.add("VPN");
                    break;

                // 查看应用使用情况
                case "android.permission.PACKAGE_USAGE_STATS":
                    categories.add("查看应用使用情况");
                    break;

                // 通讯录
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    categories.add("通讯录");
                    break;

                // 读取应用列表
                case "com.android.permission.GET_INSTALLED_APPS":
                    categories.add("读取应用列表");
                    break;

                // Image and video permissions share one label, while READ_MEDIA_AUDIO below gets
                // its own label, 音乐和音频 (music and audio). A list holding both kinds therefore
                // yields two entries.
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    categories.add("照片和视频");
                    break;

                case "android.permission.READ_MEDIA_AUDIO":
                    categories.add("音乐和音频");
                    break;

                case "android.permission.ACTIVITY_RECOGNITION":
                    categories.add("身体活动");
                    break;

                case "android.permission.RECORD_AUDIO":
                    categories.add("麦克风");
                    break;

                case "android.permission.ACCESS_MEDIA_LOCATION":
                    categories.add("读取媒体文件位置");
                    break;

                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    categories.add("安装应用");
                    break;

                case "android.permission.POST_NOTIFICATIONS":
                    categories.add("发送通知");
                    break;

                case "android.permission.CAMERA":
                    categories.add("相机");
                    break;

                case "android.permission.NEARBY_WIFI_DEVICES":
                    categories.add("附近的设备");
                    break;

                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    categories.add("忽略电池优化");
                    break;

                case "android.permission.SCHEDULE_EXACT_ALARM":
                    categories.add("查看闹钟提醒");
                    break;

                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    categories.add("通知栏监听");
                    break;

                // NOTIFICATION_SERVICE maps to 通知, which differs from POST_NOTIFICATIONS (发送通知)
                // and BIND_NOTIFICATION_LISTENER_SERVICE (通知栏监听). All three labels can therefore
                // appear side by side in the text.
                case "android.permission.NOTIFICATION_SERVICE":
                    categories.add("通知");
                    break;

                case "android.permission.WRITE_SETTINGS":
                    categories.add("修改系统设置");
                    break;

                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    categories.add("勿扰");
                    break;

                case "android.permission.SYSTEM_ALERT_WINDOW":
                    categories.add("悬浮窗");
                    break;

                // A permission without a case adds nothing. If none match, the set stays empty and
                // joinDescriptions falls back to its generic text.
                default:
                    break;
            }
        }

        return categories;
    }
}
