package tai.mengzhu.circle.entity

/** 五运六气 of a year: its movement and qi, their relations, the five movements and six qi, and the analyses. */
class WuYunLiuQiModel {
    var nongLi: String = ""
    var zhongYun: String = ""
    var siTian: String = ""
    var zaiQuan: String = ""
    var yunQiZhuCong: String = ""
    var yunQiShunNi: String = ""
    var yunQiTonHua: String = ""
    /** ";"-separated "name:value" rows of the five movements. */
    var wuyun: String = ""
    /** "\n"-separated "name:value" rows of the six qi. */
    var liuqi: String = ""
    var fiveMovements: ArrayList<FiveMovementsModel> = ArrayList()
    var yearAnalysis: String = ""
    var yunqiAnalysis: String = ""
    var wuyunAnalysis: String = ""
    var liuqiAnalysis: String = ""
}
