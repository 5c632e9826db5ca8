/*
 * Sets up process-wide services when the app starts, then seeds a local message table once and
 * uploads a per-device record. attachBaseContext runs first: it swaps in the context from
 * LocaleManager and installs MultiDex. onCreate then plants logging, publishes the singleton,
 * injects the Dagger component, and sets up Firebase analytics, the "Android App" database node,
 * Realm's default configuration and Adjust tracking. Only after that does it call
 * seedMessageTemplates and uploadDeviceInfo. Both depend on that order: seeding needs Realm
 * initialised, and the upload writes through databaseReference, which must already be set.
 */
package com.dalrerex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import com.google.android.gms.common.GooglePlayServicesNotAvailableException

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import app.model.AdClickInfo
import app.model.CodeSelection
import app.model.LanguageMessage
import app.component.AppComponent
import app.component.DaggerAppComponent
import app.module.AppModule
import app.keyboard.AnalyticsHolder
import app.keyboard.LocaleManager

import io.realm.Realm
import io.realm.RealmConfiguration

import timber.log.Timber

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Holds the state shared by the rest of the app: the Dagger component, the Realm handle used while
 * seeding, the Firebase node for device records, and the static instance in the companion object.
 */
class WtsAppyApp : Application() {


    /**
     * Built on first access rather than at construction. The component.inject(this) call in
     * onCreate is normally that first access. AppModule receives this application object.
     */
    val component: AppComponent by lazy {
        DaggerAppComponent.builder()
                .appModule(AppModule(this@WtsAppyApp)).build();

    }

    /**
     * Assigned only inside the first-launch branch of seedMessageTemplates, and closed again
     * there. On later launches it stays uninitialised, and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realm: Realm;
    /**
     * Null until onCreate points it at the "Android App" node. The upload callback checks for null
     * and skips the write while it is unset.
     */
    var databaseReference: DatabaseReference? = null


    /**
     * Runs before onCreate, so every later resource lookup on this application goes through the
     * context returned by LocaleManager.wrapContext rather than the raw base.
     */
    override fun attachBaseContext(base: Context) {

        super.attachBaseContext(LocaleManager.wrapContext(base))
        // Must follow super.attachBaseContext, because MultiDex.install reads the now-attached
        // base context to load the secondary dex files.
        MultiDex.install(this)
    }


    /**
     * Recomputed on every read. Returns the Wi-Fi IPv4 address as dotted text, or null if any step
     * throws, for example when the system service cannot be cast or is unavailable.
     */
    private val wifiIp: String?
        get() {
            try {

                val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager


                val wifiInfo = wifiManager.connectionInfo

                val ipAddress = wifiInfo.ipAddress

                var ipString: String? = null

                // The address is stored little-endian, lowest octet first
                val ip1 = (ipAddress and 0xFF).toString() + "."
                val ip2 = (ipAddress shr 8 and 0xFF).toString() + "."
                val ip3 = (ipAddress shr 16 and 0xFF).toString() + "."
                // The mask matters for this octet. Int shr is an arithmetic shift, so a top byte
                // of 192 first becomes -64, and "and 0xFF" brings it back to 192.
                val ip4 = (ipAddress shr 24 and 0xFF).toString()

                ipString = ip1 + ip2 + ip3 + ip4;

                return ipString

            } catch (ex: Exception) {
                // The error is logged, and control falls through to the null return below.
                Timber.e(ex.toString())
            }

            return null
        }


    /**
     * Fetches the advertising ID on a worker thread. Back on the main thread, it combines the ID
     * with a timestamp and the Wi-Fi address, then writes the record under this device's
     * ANDROID_ID.
     */
    private fun uploadDeviceInfo() {

        // The anonymous task keeps a reference to the enclosing application while it runs. The
        // annotation only silences the lint warning about that.
        @SuppressLint("StaticFieldLeak")
        val asyncTask = object : AsyncTask<Void, Void, String>() {

            // Runs off the main thread because getAdvertisingIdInfo blocks and refuses to run on
            // the main thread. Play services being unavailable and I/O errors are caught, and both
            // leave the ID null.
            override fun doInBackground(vararg params: Void): String? {
                var adInfo: AdvertisingIdClient.Info? = null
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Stays null whenever adInfo could not be obtained. The null is passed on
                // unchanged to onPostExecute.
                var advertId: String? = null
                try {
                    if (adInfo != null) {
                        advertId = adInfo.id
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                return advertId
            }


            // Runs on the main thread with the value returned above, which may be null.
            override fun onPostExecute(advertId: String?) {
                // advertId is the desired Advertising ID.


                val dateFormat = SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH)
                // Pattern is month-day-year and then a 24-hour time. Locale.ENGLISH keeps the
                // digits and format the same whatever the device language is.
                val formattedDate = dateFormat.format(Date())


                // If wifiIp is null, toString() on the nullable String gives the four-letter text
                // "null", so ip is never null.
                var ip: String = wifiIp.toString()

                // Serves as the child key, so each device gets exactly one node under "Android
                // App".
                var androidId = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                )
                var adClickInfo: AdClickInfo = AdClickInfo(formattedDate, advertId, ip);

                // Copied into a local so the null check can smart-cast. databaseReference is a
                // mutable property and would not smart-cast directly.
                var mainRef = databaseReference;
                if (mainRef != null) {
                    var ref = mainRef.child(androidId);

                    // setValue replaces whatever the node held, so each app start overwrites the
                    // previous record for this device.
                    ref.setValue(adClickInfo);
                }
            }
        }
        asyncTask.execute()
    }

    /**
     * Builds the per-language message lists. On the first launch only, it assigns ids and inserts
     * them into the default Realm in one transaction.
     */
    private fun seedMessageTemplates() {

        // Each language list holds exactly two messages. Their position in the list, together with
        // the language's position in templates, decides the id each message gets.
        val textTemplatesEN: List<String> = listOf(
                "Home location\n" +
                        "Please send the shipment to my address at xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Home location: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Thank you\n",
                "My account information to transfer the amount agreed upon is:\n" +
                        "  \n" +
                        "Account number:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Thank you\n")

        val textTemplatesAF: List<String> = listOf(
                "Huis plek\n" +
                        "Stuur asseblief die gestuur na my adres by xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Tuisligging: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Dankie\n",
                "My  rekeninginligting om die ooreengekome bedrag oor te dra, is:\n" +
                        "  \n" +
                        "Rekening nommer:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Dankie\n")

        val textTemplatesDE: List<String> = listOf(
                "Standort\n" +
                        "Bitte senden Sie die Lieferung an meine Adresse: xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Standort: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Vielen Dank ",
                "Meine  verbindung zur Überweisung des vereinbarten Betrags lautet:\n" +
                        "  \n" +
                        "Kontonummer:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Vielen Dank\n")

        val textTemplatesFR: List<String> = listOf(
                "Lieu de domiciliation\n" +
                        "Veuillez envoyer l'envoi à mon adresse à xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Emplacement du domicile :  https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Merci\n",
                "Les informations sur mon compte bancaire pour transférer le montant convenu sont :\n" +
                        "  \n" +
                        "Numéro de compte :  xxxxxxxxx\n" +
                        "IBAN : xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Merci\n")

        val textTemplatesHI: List<String> = listOf(
                "निवास स्थान\n" +
                        "कृपया शिपमेंट को मेरे पते xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street पर भेजें.\n" +
                        "निवास स्थान: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "धन्यवाद\n",
                "तय राशि भेजने के लिए मेरे बैंक खाते की जानकारी यहां है:\n" +
                        "अलिनमा बैंक\n" +
                        "खाता संख्या:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "धन्यवाद\n")


        val textTemplatesID: List<String> = listOf(
                "Lokasi rumah:\n" +
                        "Harap kirim ke alamat saya di distrik xxxxx, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Lokasi rumah: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Terima kasih\n",
                "Informasi rekening   saya untuk mentransfer sejumlah yang disetujui adalah:\n" +
                        "  \n" +
                        "Nomor rekening:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Terima kasih\n")


        val textTemplatesIT: List<String> = listOf(
                "Posizione casa\n" +
                        "Inviare la spedizione al mio indirizzo: xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Posizione casa: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Grazie\n",
                "Mie coordinate bancarie per trasferire l'importo concordato:\n" +
                        "  \n" +
                        "Numero di conto:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Grazie\n")

        val textTemplatesMS: List<String> = listOf(
                "Lokasi rumah\n" +
                        "Sila hantar kiriman tersebut ke alamat saya di xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Lokasi rumah: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Terima kasih\n",
                "Maklumat akaun saya untuk pemindahan amaun yang telah dipersetujui ialah:\n" +
                        "  \n" +
                        "Nombor akaun:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Terima kasih\n")

        val textTemplatesNL: List<String> = listOf(
                "Thuislocatie\n" +
                        "Stuur de zending naar mijn adres, xxxxx district, North of Riyadh, Villa n°. xxxxx, xxxxx street.\n" +
                        "Thuislocatie: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Dank u\n",
                "Mijn gegevens inzake mijn  rekening voor de overdracht van het overeengekomen bedrag is:\n" +
                        "  \n" +
                        "Rekeningnummer:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Dank u\n\n")


        val textTemplatesPL: List<String> = listOf(
                "Adres domowy\n" +
                        "Proszę o dostarczenie przesyłki na adres: xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Dokładna lokalizacja: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Dziękuję.\n",
                "Dane konta  owego do przelewu ustalonej kwoty:\n" +
                        "  \n" +
                        "Numer konta:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Dziękuję.\n")

        val textTemplatesPT: List<String> = listOf(
                "Localização da casa\n" +
                        "Por favor, mande o envio para a minha morada no distrito xxxxx, North of Riyadh, Villa No. xxxxxx, rua xxxxx.\n" +
                        "Localização da casa: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Obrigada\n",
                "As informações da minha conta bancária para transferir o valor acordado são:\n" +
                        "  \n" +
                        "Número da conta:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Obrigada\n\n")


        val textTemplatesRO: List<String> = listOf(
                "Locație domiciliu\n" +
                        "Vă rog să trimiteți coletul la adresa mea: xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Locație domiciliu: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Mulțumesc\n",
                "Informațiile contului meu bancar pentru transferul sumei stabilite sunt:\n" +
                        "  \n" +
                        "Număr cont:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Mulțumesc\n")


        val textTemplatesRU: List<String> = listOf(
                "Домашнее местоположение\n" +
                        "Пожалуйста, отправьте груз по адресу: xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Домашнее местоположение: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Спасибо\n",
                "\n" +
                        "Мои банковские реквизиты для перевода оговоренной суммы:\n" +
                        "  \n" +
                        "Номер счета:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Спасибо\n")

        val textTemplatesSP: List<String> = listOf(
                "Lugar de residencia\n" +
                        "Realizar el envío a mi dirección xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "Lugar de residencia: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Gracias\n",
                "La información de mi cuenta bancaria para transferir la cantidad acordada es:\n" +
                        "Banco \n" +
                        "Número de cuenta:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Gracias\n")


        val textTemplatesTR: List<String> = listOf(
                "Ev konumu\n" +
                        "Lütfen kargoyu xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street adresine gönderin.\n" +
                        "Ev konumu: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "Teşekkür ederim\n",
                "Kararlaştırılan tutarın gönderileceği  a hesabı bilgilerim:\n" +
                        "  \n" +
                        "Hesap numarası:  xxxxxxxxx\n" +
                        "IBAN: xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "Teşekkür ederim")

        val textTemplatesUR: List<String> = listOf(
                "\n" +
                        "پہلا پیغام:\n" +
                        "گھر کا مقام\n" +
                        "براہ کرم تجارتی سامان کو میرے پتے xxxxxxdistrict, North of Riyadh, Villa No. xxxxxx, xxxxx street پر بھیجیں۔\n" +
                        "گھر کا مقام: https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "شکریہ\n",
                "دوسرا پیغام:\n" +
                        "میرا وہ بینک اکاؤنٹ نمبر جس میں رقم کی منتقلی پر رضامندی ظاہر کی گئی تھی یہ ہے:\n" +
                        "  \n" +
                        "اکاؤنٹ نمبر:  xxxxxxxxx\n" +
                        " xxxxxxxxxxxxxxxxxxxxxxx :IBAN\n" +
                        "شکریہ\n")


        val textTemplatesCA: List<String> = listOf(
                "家庭地址\n" +
                        "\n" +
                        "请发送至本人以下地址：xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "\n" +
                        "家庭地址：\n" +
                        "\n" +
                        "https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "\n" +
                        "谢谢\n",
                "供接受双方确认的金额的本人银行账户信息如下：\n" +
                        "\n" +
                        " 银行\n" +
                        "账号： xxxxxxxxx\n" +
                        "IBAN 号码：xxxxxxxxxxxxxxxxxxxxxxx\n" +
                        "\n" +
                        "谢谢\n")


        val textTemplatesAR: List<String> = listOf(
                "رقم الحساب البنكي هو\n" +
                        "\n" +
                        "البنك :\n" +
                        "رقم الحساب :\n" +
                        "رقم الايبان :\n",
                "موقع البيت \n" +
                        "\n" +
                        "الرجاء توصيل الشحنة إلى العنوان التالي :\n" +
                        "\n" +
                        "https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "\n" +
                        "\n" +
                        "شكرا لك")

        val textTemplatesZH: List<String> = listOf(
                "家庭地址\n" +
                        "\n" +
                        "请发送至本人以下地址：xxxxx district, North of Riyadh, Villa No. xxxxxx, xxxxx street.\n" +
                        "\n" +
                        "家庭地址：\n" +
                        "\n" +
                        "https://goo.gl/maps/xxxxxxxxxxxxxxxxxxx\n" +
                        "\n" +
                        "谢谢\n",
                "供接受双方确认的金额的本人银行账户信息如下：\n" +
                        "\n" +
                        "Alinma 银行\n" +
                        "账号：xxxxxx\n" +
                        "IBAN 号码：XXXXXXXXXXXXXXXXXXXX\n" +
                        "\n" +
                        "谢谢\n")


        // The array order sets the ids: en gets 1 and 2, af gets 3 and 4, and so on down to zh
        // with 37 and 38. Indonesian is keyed "in", the older code that Java's Locale reports for
        // that language. The SP list is keyed "es".
        val templates = arrayOf(
                CodeSelection(textTemplatesEN, "en"),
                CodeSelection(textTemplatesAF, "af"),
                CodeSelection(textTemplatesDE, "de"),
                CodeSelection(textTemplatesFR, "fr"),
                CodeSelection(textTemplatesHI, "hi"),
                CodeSelection(textTemplatesID, "in"),
                CodeSelection(textTemplatesIT, "it"),
                CodeSelection(textTemplatesMS, "ms"),
                CodeSelection(textTemplatesNL, "nl"),
                CodeSelection(textTemplatesPL, "pl"),
                CodeSelection(textTemplatesPT, "pt"),
                CodeSelection(textTemplatesRO, "ro"),
                CodeSelection(textTemplatesRU, "ru"),
                CodeSelection(textTemplatesSP, "es"),
                CodeSelection(textTemplatesTR, "tr"),
                CodeSelection(textTemplatesUR, "ur"),
                CodeSelection(textTemplatesCA, "ca"),
                CodeSelection(textTemplatesAR, "ar"),
                CodeSelection(textTemplatesZH, "zh")

        )


        // Defaults to true, so a fresh install with no stored flag takes the seeding path.
        val isFirstLaunch =
                getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("isFirstTimeLaunch", true)
        if (isFirstLaunch) {
            // Seed the templates only on the first launch


            //List of all template messages, grouped by language
            val languageMessageLists: List<CodeSelection>
            languageMessageLists = templates.toList()


            // Needs the Realm.init and setDefaultConfiguration calls that onCreate makes before
            // calling this method.
            var realmSession: Realm = Realm.getDefaultInstance();
            realm = realmSession;


            var number: Int = 1
            Timber.d("updating %s", "template")
            // The flag is cleared synchronously with commit, before the insert below runs. A later
            // launch therefore skips seeding even if that insert does not finish.
            getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstTimeLaunch", false).commit()

            val list = ArrayList<LanguageMessage>()
            // number is never reset between languages, so ids run 1..38 across the whole batch
            // rather than restarting per language.
            for (languageMessageList: CodeSelection in languageMessageLists) {
                val langcode: String = languageMessageList.code;
                // Goes to standard output, not through Timber.
                print(langcode)
                for (content: String in languageMessageList.temp) {
                    val msg = LanguageMessage()
                    msg.message = content
                    msg.languageCode = languageMessageList.code
                    // The id comes from the running counter; content and code come from the
                    // current CodeSelection.
                    msg.id = number

                    list.add(msg)
                    number++
                }
            }


            // A local Realm.Transaction that inserts the captured collection. An empty collection
            // leaves the Realm unchanged.
            class InsertMessagesTransaction(private val messages: Collection<LanguageMessage>?) : Realm.Transaction {

                @SuppressLint("CheckResult")
                override fun execute(realmSession: Realm) {
                    val objects = messages
                    // executeTransaction opens a transaction before calling execute, so on the
                    // path used below this check passes.
                    if (!realmSession.isInTransaction) {
                        throw IllegalStateException("Changing Realm data can only be done from inside a transaction.")
                    } else if (objects == null) {
                        throw IllegalArgumentException("Null objects cannot be inserted into Realm.")
                    } else if (!objects.isEmpty()) {
                        // insert writes the objects without returning managed copies, so the
                        // LanguageMessage instances in list stay unmanaged.
                        realmSession.insert(objects)
                    }

                }
            }

            // executeTransaction commits if execute returns normally, and cancels and rethrows if
            // it throws. close() then releases this instance, but the realm field still refers to
            // it.
            realm.executeTransaction(InsertMessagesTransaction(list))
            realm.close()

        }

    }


    /**
     * Invoked on configuration changes such as rotation or a system locale change. The value
     * returned by LocaleManager.wrapContext(this) is not stored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.wrapContext(this);
    }


    /**
     * The order of the steps below matters. The component, Firebase and Realm setup must come
     * before seedMessageTemplates and uploadDeviceInfo, which use them.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Published before anything else here runs, so code reached from the later steps can
        // already read WtsAppyApp.instance.
        instance = this;

        // This first access builds the lazy component, and then it fills this application's
        // injected members.
        component.inject(this)


        // Obtain the FirebaseAnalytics instance.
        AnalyticsHolder.mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);

        FirebaseApp.initializeApp(this)

        val database: FirebaseDatabase = FirebaseDatabase.getInstance()
        // Asks the database client to connect now rather than waiting for the first operation.
        database.goOnline()


        // All device records from uploadDeviceInfo are written as children of this node.
        databaseReference = FirebaseDatabase.getInstance().getReference("Android App")

        Realm.init(this)


        // Every Realm.getDefaultInstance() call, including the one in seedMessageTemplates, uses
        // this configuration built with the builder's defaults.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().build())

        // Adjust starts in the "production" environment with the given app token.
        Adjust.onCreate(AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production"))
        // Registered once for the whole process, so every activity's pause and resume reaches
        // Adjust.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())


        // Both run synchronously from onCreate up to the point where the AsyncTask is queued. The
        // Realm insert on first launch therefore happens on the main thread.
        seedMessageTemplates()
        uploadDeviceInfo();

    }

    /**
     * Forwards only activity pause and resume to Adjust. The remaining callbacks are left empty.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

    }


    companion object {

        /**
         * Set at the start of onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: WtsAppyApp
    }

}
