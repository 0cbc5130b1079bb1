/*
 * Retrofit description of the backend. It has two POST calls that take an Authorization header, a
 * multipart picture upload and a JSON payment body, plus GETs without that header for text
 * resources and the background list. Paths are relative, so they resolve against the client's base
 * URL.
 */
package unnamed;

import com.belrarix.removebg.data.models.MyPayment;
import com.belrarix.removebg.data.models.ResponsePayment;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServerApi {

    @Multipart
    @POST("api/picture.php")
    Call<ResponseBody> uploadPicture(@Header("Authorization") String authorization, @Part MultipartBody.Part picture);

    @POST("api/payment.php")
    Call<ResponsePayment> sendPayment(@Header("Authorization") String authorization, @Body MyPayment payment);

    @GET("resources/terms.html")
    Call<ResponseBody> getTerms();

    @GET("resources/privacy.html")
    Call<ResponseBody> getPrivacy();

    @GET("resources/email.txt")
    Call<ResponseBody> getEmail();

    /**
     * The body is parsed by the Gson converter into a list of strings.
     */
    @GET("backgrounds/backgrounds.json")
    Call<List<String>> getBackgrounds();

    @GET("resources/balance.html")
    Call<ResponseBody> getBalance();
}
