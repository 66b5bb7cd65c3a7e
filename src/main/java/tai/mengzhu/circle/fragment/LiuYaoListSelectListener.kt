/*
 * Wraps a TextView; the gua-name click listener passes one to showLiuYaoListDialog.
 */
package tai.mengzhu.circle.fragment

import android.widget.TextView

class LiuYaoListSelectListener(val textView: TextView) {

}
