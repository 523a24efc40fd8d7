/*
 * Unit checks for card payment rules and the 3-D Secure web client, run under Robolectric because
 * the client is Android web code. The brand helpers get raw digit strings, and CardDetails gets a
 * spaced number, a four-digit expiry and a code. The 3-D Secure tests load a challenge, read the
 * form body the client builds, then feed JSON to its bridge as the postback page would. A Recorder
 * listener turns the callbacks into a latch and a call counter the test can wait on.
 */
package level.travel.checkout

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.card.CardDetails
import level.travel.presentation.components.features.payment.credit_card.model.CardIssuer
import payment.card.MirCard
import payment.card.UnionPayCard
import payment.card.VisaCard
import payment.threeds.ThreeDsListener
import payment.threeds.ThreeDsWebClient

/**
 * Rules card payment rests on: the card brand read from the number, and the 3-D Secure form the
 * app posts to the bank and the answer it reads back from the postback page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentRulesTest {

    @Test
    fun cardBrandIsReadFromTheNumber() {
        assertTrue(MirCard.isMir("2200123412341234"))
        // A six-digit prefix is enough for the Mir check, 2205 falls outside the accepted
        // prefixes, and null gives false instead of throwing.
        assertTrue(MirCard.isMir("220412"))
        assertFalse(MirCard.isMir("2205123412341234"))
        assertFalse(MirCard.isMir(null))
        assertTrue(VisaCard.isVisa("4111111111111111"))
        // Fifteen digits starting with 4 are rejected, so the Visa check weighs length as well as
        // the leading digit.
        assertFalse(VisaCard.isVisa("411111111111111"))
        assertTrue(UnionPayCard.isUnionPay("6200000000000005"))
        assertFalse(UnionPayCard.isUnionPay("5200000000000005"))
    }

    @Test
    fun cardIsValidWithAKnownIssuerAMonthAndThreeDigits() {
        // detectIssuer takes the number with the spaces users type: 5555 maps to Mastercard and
        // 2200 to Mir.
        assertEquals(CardIssuer.MASTERCARD, CardDetails("5555 5555 5555 4444", "1230", "123").detectIssuer())
        assertEquals(CardIssuer.MIR, CardDetails("2200 0000 0000 0004", "1230", "123").detectIssuer())
        assertTrue(CardDetails("4111 1111 1111 1111", "1230", "123").isValid())
        // The first two expiry digits are read as a month, so 13 fails. A two-digit code fails
        // too, and a number starting with 9 matches no issuer.
        assertFalse(CardDetails("4111 1111 1111 1111", "1330", "123").isValid())
        assertFalse(CardDetails("4111 1111 1111 1111", "1230", "12").isValid())
        assertFalse(CardDetails("9111 1111 1111 1111", "1230", "123").isValid())
    }

    /**
     * Each callback stores its pair, bumps the counter and releases the latch, so the test can
     * wait on done and then check that only one answer arrived.
     */
    private class Recorder : ThreeDsListener {
        val done = CountDownLatch(1)
        val calls = AtomicInteger()
        var result: Pair<String?, String?>? = null
        override fun onChallengeCompleted(cRes: String?, threeDSSessionData: String?) = record(cRes to threeDSSessionData)
        override fun onAuthenticationCompleted(md: String?, paRes: String?) = record(md to paRes)
        /**
         * An error is stored as null plus the message, so a failure never equals an expected
         * answer pair.
         */
        override fun onError(exception: Throwable) = record(null to exception.message)
        private fun record(value: Pair<String?, String?>) {
            result = value
            calls.incrementAndGet()
            done.countDown()
        }
    }

    @Test
    fun threeDsOneFormPostsToTheBankAndReportsTheAnswerOnce() {
        val listener = Recorder()
        val client = ThreeDsWebClient(listener)
        // A 3-D Secure 1 load: MD and PaReq are set, while the 3DS2 values and the TermUrl are
        // null.
        client.loadChallenge("https://acs.example/pay", null, "md 1", "pa/req", null, null)
        // acsUrl keeps the URL as given, but formData is URL-encoded, so the space in MD becomes +
        // and the slash in PaReq becomes %2F.
        assertEquals("https://acs.example/pay", client.acsUrl)
        // Without a TermUrl the app's own redirect page is the postback
        assertEquals("MD=md+1&TermUrl=https%3A%2F%2Ftours.example%2Fpayment%2Fredirect_3ds&PaReq=pa%2Freq", client.formData)

        // The page's JSON goes straight to the bridge, with no page load. The test waits on the
        // latch, up to 5 seconds, for the listener to be called.
        client.bridge.processHTML("""{"MD":"md 1","PaRes":"signed"}""")
        assertTrue(listener.done.await(5, TimeUnit.SECONDS))
        assertEquals("md 1" to "signed", listener.result)
        // A second postback with another PaRes must be dropped: after a 200 ms pause the counter
        // still reads 1.
        client.bridge.processHTML("""{"MD":"md 1","PaRes":"again"}""")
        Thread.sleep(200)
        assertEquals(1, listener.calls.get())
    }

    @Test
    fun threeDsTwoChallengeReadsTheCres() {
        val listener = Recorder()
        val client = ThreeDsWebClient(listener)
        client.loadChallenge("https://acs.example/challenge", "creq-1", null, null, "session", "https://tours.example/done")
        // With creq given, the body holds only creq and threeDSSessionData; the supplied TermUrl
        // does not appear in it.
        assertEquals("creq=creq-1&threeDSSessionData=session", client.formData)
        // cres maps to the challenge callback, so the recorded pair is the cres followed by the
        // session data.
        client.bridge.processHTML("""{"cres":"ok","threeDSSessionData":"session"}""")
        assertTrue(listener.done.await(5, TimeUnit.SECONDS))
        assertEquals("ok" to "session", listener.result)
    }
}
