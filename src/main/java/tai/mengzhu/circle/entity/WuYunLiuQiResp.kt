/*
 * Response wrapper carrying a code, a message and one year's 五运六气.
 */
package tai.mengzhu.circle.entity

class WuYunLiuQiResp {
    var code: Int = 0
    var msg: String = ""
    var obj: WuYunLiuQiModel = WuYunLiuQiModel()
}
