/*
 * Uploads a local picture and saves the image the server sends back. The intent supplies the
 * source and destination paths. The picture is decoded, turned upright from its EXIF orientation,
 * shrunk by BitmapScaler if too large, encoded as PNG, and posted as a multipart part. The result
 * code is 0 when the reply was written, -1 on local or upload failure, and otherwise the HTTP
 * status.
 */
package com.belrarix.removebg.services;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.BitmapExtKt;
import unnamed.ContextExtKt;
import unnamed.Logger;
import unnamed.ServerApi;
import unnamed.Storage;

public final class PictureService extends BaseService {
	public Storage storage;
	public static final BitmapScaler scaler = new BitmapScaler((DefaultConstructorMarker)null);

	public PictureService() {
		super("PictureService");
	}

	@Override protected void onHandleIntent(Intent intent) {
		if (!this.hasInternet()) {
			this.sendResult(intent, -1);
		} else {
			String token = this.fetchAuthToken();
			Logger.log("token " + ("null".equals(token) ? "missing" : "received"));
			String pathFrom = intent.getStringExtra("pathFrom");
			int orientation;
			try {
				orientation = (new ExifInterface(pathFrom)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			} catch (IOException e) {
				// An unreadable EXIF block counts as the normal orientation.
				Logger.logError(e);
				orientation = ExifInterface.ORIENTATION_NORMAL;
			}
			// EXIF orientation to clockwise rotation in degrees
			int rotation = 0;
			// Only the three plain rotations are mapped; any other value, including the mirrored
			// orientations, leaves rotation at 0.
			switch(orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
			}

			Logger.log("rotation " + rotation);
			byte[] bytes = this.storage.read(pathFrom);
			// Integer division truncates, so a 3,500,000-byte file is logged as 3 megabytes.
			Logger.log("from size " + bytes.length / 1024 / 1024 + " megabytes");
			Bitmap original = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			Bitmap scaled;
			try {
				// Both sizes come from the unrotated dimensions, and only the longer side is
				// limited, so rotating afterwards keeps the image within bounds.
				int scaledWidth = scaler.scaledWidth(original.getWidth(), original.getHeight());
				int scaledHeight = scaler.scaledHeight(original.getWidth(), original.getHeight());
				Logger.log("original w " + original.getWidth() + " h " + original.getHeight());
				Logger.log("scale w " + scaledWidth + " h " + scaledHeight);
				if (rotation != 0) {
					if (original.getWidth() == scaledWidth && original.getHeight() == scaledHeight) {
						// No resize is needed here, so the rotation matrix is applied to the
						// original directly without an intermediate bitmap.
						scaled = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(),
								scaler.getRotationMatrix(rotation), true);
					} else {
						// The image is resized first and the smaller bitmap is then rotated; the
						// intermediate bitmap is recycled as soon as the rotated one exists.
						Bitmap resized = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
						try {
							scaled = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(),
									scaler.getRotationMatrix(rotation), true);
						} finally {
							try {
								if (resized != null && !resized.isRecycled()) {
									resized.recycle();
								}
							} catch (Throwable e) {
								Logger.logError(e);
							}
						}
					}
				} else if (original.getWidth() == scaledWidth && original.getHeight() == scaledHeight) {
					// A copy is made because the original is recycled in the finally below, and
					// the upload still needs this bitmap.
					scaled = original.copy(original.getConfig(), true);
				} else {
					scaled = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
				}
			} finally {
				try {
					if (original != null && !original.isRecycled()) {
						original.recycle();
					}
				} catch (Throwable e) {
					Logger.logError(e);
				}
			}

			Response<ResponseBody> response;
			try {
				byte[] bytesToUpload = BitmapExtKt.toPngBytes(scaled);
				Logger.log("to size " + bytesToUpload.length / 1024 / 1024 + " megabytes");
				ServerApi serverApi = this.getServerApi();
				MultipartBody.Part part = MultipartBody.Part.createFormData("image", "image.png", RequestBody.create(MediaType.parse("image/png"), bytesToUpload));
				response = serverApi.uploadPicture(token, part).execute();
			} catch (Exception e) {
				Logger.logError(e);
				this.sendResult(intent, -1);
				return;
			}

			int code = response.code();
			// A non-200 status is passed on as the result code; for example, 500 is sent as 500,
			// which stays distinct from 0 and -1.
			if (code != 200) {
				this.sendResult(intent, code);
			} else {
				String pathTo = intent.getStringExtra("pathTo");
				Storage storage = this.storage;
				ResponseBody body = response.body();
				if (body != null) {
					InputStream stream = body.byteStream();
					if (stream != null) {
						byte[] bytesToSave = ByteStreamsKt.readBytes(stream);
						if (bytesToSave != null) {
							// The returned bytes are written to pathTo before 0 is reported; a
							// missing body or stream falls through to -1.
							storage.write(pathTo, bytesToSave);
							ContextExtKt.scanFile(this, pathTo);
							this.sendResult(intent, 0);
							return;
						}
					}
				}
				this.sendResult(intent, -1);
			}
		}
	}

	// Limits the longer side of an image to 2828 pixels, keeping the aspect ratio
	public static final class BitmapScaler {
		/**
		 * This limit applies to each side; a side exactly equal to it is not treated as oversized.
		 */
		private final float maxSize;

		public final Matrix getRotationMatrix(int angle) {
			Matrix matrix = new Matrix();
			matrix.preRotate((float)angle);
			return matrix;
		}

		/**
		 * For example, 4000 x 3000 is oversized with a ratio above 1, so the width becomes 2828; a
		 * portrait 3000 x 4000 gives 3000 * (2828 / 4000) = 2121.
		 */
		public final int scaledWidth(int w, int h) {
			float height = (float)h;
			boolean oversized;
			if (!(height > this.maxSize) && !(w > this.maxSize)) {
				oversized = false;
			} else {
				oversized = true;
			}

			int result;
			if (oversized) {
				float width = (float)w;
				if (width / height < 1.0F) {
					result = (int)(width * (this.maxSize / height));
					return result;
				}

				result = (int)this.maxSize;
				return result;
			}

			result = w;
			return result;
		}

		/**
		 * This mirrors scaledWidth: 4000 x 3000 gives 3000 * (2828 / 4000) = 2121. A square 4000 x
		 * 4000 gets 2828 for both sides, and 2000 x 1500 is returned unchanged.
		 */
		public final int scaledHeight(int w, int h) {
			float height = (float)h;
			boolean oversized;
			if (!(height > this.maxSize) && !(w > this.maxSize)) {
				oversized = false;
			} else {
				oversized = true;
			}

			int result;
			if (oversized) {
				float width = (float)w;
				if (width / height > 1.0F) {
					result = (int)(height * (this.maxSize / width));
					return result;
				}

				result = (int)this.maxSize;
			} else {
				result = h;
			}

			return result;
		}

		private BitmapScaler() {
			this.maxSize = 2828.0F;
		}

		/**
		 * Ignores its marker argument and delegates to the private constructor, which sets the
		 * 2828 limit.
		 */
		public BitmapScaler(DefaultConstructorMarker marker) {
			this();
		}
	}
}
