package tai.mengzhu.circle.entity

import java.io.Serializable

/** An article to show: the page it is read from. */
class ArticleModel(@JvmField var url: String = "") : Serializable
