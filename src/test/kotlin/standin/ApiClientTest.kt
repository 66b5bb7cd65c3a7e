package standin

import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.param.RxHttp
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.LuckyDayResp

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun encryptedAnswerComesBackDecryptedIntoTheModel() {
        TestServer.ensureStarted()
        val resp = RxHttp.postForm(ApiConfig.getAuspiciousDay)
            .add("appid", "0").add("year", 2024).add("month", 2).add("day", 10)
            .asClass(LuckyDayResp::class.java)
            .blockingFirst()
        val lunar = Solar.fromYmd(2024, 2, 10).lunar
        assertEquals(200, resp.code)
        assertEquals("正月初一", resp.obj.lunarCalendarDay)
        assertEquals(lunar.dayYi.joinToString(" "), resp.obj.suitable)
        assertEquals(lunar.dayJi.joinToString(" "), resp.obj.avoid)
    }
}
