/*
 * Builds the forensic payload for a set of liveness media. Each media gets a list of tags and a
 * signed, encoded record, both keyed by its file name, and these are merged into a base payload
 * that depends on the camera setting and turned into JSON with Gson. generateSignedPayload wraps
 * generateMediasPayload, logs the JSON as a MEDIA_PAYLOAD event and returns its text. The two
 * companion counters are shared by every instance and rewritten across these calls.
 */
package io.unico.liveness.sdk.network

import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonObject
import io.unico.internal.ForensicsPayload
import io.unico.internal.ForensicsPayloadProvider
import io.unico.internal.MediaSignatureData
import io.unico.internal.MediaSigner
import io.unico.internal.SdkEvent
import io.unico.internal.SdkEventLog
import io.unico.internal.encodePayload
import io.unico.internal.gson
import io.unico.internal.md5Hash
import io.unico.internal.toTimestamp
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.customization.OzConfig
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class OzForensicsService(
	private val config: OzConfig,
	private val scope: CoroutineScope,
	private val optimizer: ForensicsPayloadProvider,
	private val nativeLib: NativeLibWrapper
) {
	companion object {
		/**
		 * Every update to either counter is reduced modulo 128, so values stay within 0..127; for
		 * example 100 + 51 = 151 becomes 23.
		 */
		private var uploadCounter: Int = 0
		private var analysisCounter: Int = 0

		// Tags of one media: its own tag, its additional tags and, for videos, two fixed tags.
		private fun collectTags(args: Array<Any?>): Any {
			val media = args[0] as OzAbstractMedia
			val i = uploadCounter + 29
			analysisCounter = i % 128
			if (i % 2 != 0) {
				media.tag
				throw NullPointerException()
			}
			val tag: OzMediaTag? = media.tag
			// A null tag adds nothing, and additional tags follow the media's own tag; a non-video
			// with tag A and additional tags [B] ends as [A, B].
			val tags = listOfNotNull(tag?.value) + media.additionalTags
			val scrollBarSize = ViewConfiguration.getScrollBarSize()
			val first = arrayOfNulls<Any>(1)
			decodeString(null, (scrollBarSize shr 8) + 127, null, "", first)
			val firstTag = (first[0] as String).intern()
			val tapTimeout = ViewConfiguration.getTapTimeout()
			val second = arrayOfNulls<Any>(1)
			decodeString(null, (tapTimeout shr 16) + 127, null, "", second)
			val secondTag = (second[0] as String).intern()
			val fixedVideoTags = listOf(firstTag, secondTag)
			var videoTags: List<String>? = null
			if (media.isVideo) {
				val i2 = uploadCounter + 43
				analysisCounter = i2 % 128
				if (i2 % 2 != 0) {
					throw NullPointerException()
				}
				videoTags = fixedVideoTags
			}
			// Non-video media get an empty list here, so only videos carry the two extra tags.
			if (videoTags == null) {
				analysisCounter = (uploadCounter + 45) % 128
				videoTags = emptyList()
			}
			return tags + videoTags
		}

		// Uses the current event session id when bit 8 of the mask is set.
		private fun signMediaDefault(
			service: OzForensicsService,
			media: OzAbstractMedia,
			clientInfo: ForensicsPayload.Client.Info,
			isNotMainCamera: Boolean,
			sessionId: String?,
			mask: Int,
			unused: Any?
		): String {
			uploadCounter = (analysisCounter + 11) % 128
			var id = sessionId
			if ((mask and 8) != 0) {
				id = OzLivenessSDK.eventSessionId
				uploadCounter = (analysisCounter + 57) % 128
			}
			return service.signMedia(media, clientInfo, isNotMainCamera, id)
		}
	}

	/**
	 * The returned string is the text of the same JSON object handed to the event log. The only
	 * signatures in it are the per-media ones added in generateMediasPayload.
	 */
	internal fun generateSignedPayload(medias: List<OzAbstractMedia>): String {
		val payload = generateMediasPayload(medias)
		val eventData = SdkEvent.Data(payload = payload)
		SdkEventLog.dispatch(
			arrayOf<Any?>(SdkEvent.Type.MEDIA_PAYLOAD, eventData, null, false, 12, null),
			1361562286,
			-1361562286,
			12
		)
		val signedPayload = payload.toString()
		val i = analysisCounter + 51
		uploadCounter = i % 128
		if (i % 2 == 0) {
			throw NullPointerException()
		}
		return signedPayload
	}

	internal fun generateMediasPayload(medias: List<OzAbstractMedia>): JsonObject {
		val clientInfo = ForensicsPayloadProvider.clientInfo()
		val isNotMainCamera: Boolean
		if (!config.useMainCamera) {
			val i = analysisCounter + 115
			uploadCounter = i % 128
			isNotMainCamera = i % 2 != 0
		} else {
			isNotMainCamera = false
		}
		val basePayload = ForensicsPayloadProvider.basePayload(isNotMainCamera)
		// Keys are file names only, so if two media share a name, mapOf keeps the later pair.
		val tagsByName = mapOf(*medias.map { media ->
			uploadCounter = (analysisCounter + 13) % 128
			media.mediaFile.name to (callMember(
				arrayOf<Any?>(media),
				1600254742,
				-1600254741,
				System.currentTimeMillis().toInt()
			) as List<String>)
		}.toTypedArray())
		// Each value is the media's own metadata plus one entry holding its signed record. If that
		// key already exists in the metadata, Map plus makes the added entry win.
		val metadataByName = mapOf(*medias.map { media ->
			val name = media.mediaFile.name
			val metaData = media.metaData
			val size = View.MeasureSpec.getSize(0)
			val decoded = arrayOfNulls<Any>(1)
			decodeString(null, 127 - size, null, "", decoded)
			val pair = name to (metaData + mapOf(
				(decoded[0] as String).intern() to signMediaDefault(this, media, clientInfo, isNotMainCamera, null, 8, null)
			))
			analysisCounter = (uploadCounter + 111) % 128
			pair
		}.toTypedArray())
		// copy keeps every other field of the base payload and replaces only the tag and metadata
		// maps.
		val payload = basePayload.copy(mediaTags = tagsByName, mediaMetadata = metadataByName)
		val jsonObject = gson().toJsonTree(payload).asJsonObject
		return jsonObject
	}

	private fun signMedia(
		media: OzAbstractMedia,
		clientInfo: ForensicsPayload.Client.Info,
		isNotMainCamera: Boolean,
		sessionId: String?
	): String {
		analysisCounter = (uploadCounter + 93) % 128
		val md5hash = media.md5hash
		// A stored hash is reused, and the file is hashed only when none is set.
		val hash = if (md5hash == null) media.mediaFile.md5Hash() else md5hash
		val iat = media.iat
		val issuedAt: Long
		if (iat != null) {
			analysisCounter = (uploadCounter + 79) % 128
			issuedAt = iat
		} else {
			// Media without an issue time are stamped with the current time at signing.
			issuedAt = Date().toTimestamp()
		}
		val tags = callMember(
			arrayOf<Any?>(media),
			1600254742,
			-1600254741,
			System.currentTimeMillis().toInt()
		) as List<String>
		val metaData: Map<String, String> = media.metaData
		// runCatching keeps a signing exception from escaping directly, and getOrNull then leaves
		// the signature null in the record.
		val signatureResult = runCatching { MediaSigner.sign(hash, issuedAt) }
		if (signatureResult.isFailure) {
			val i = analysisCounter + 123
			uploadCounter = i % 128
			if (i % 2 == 0) {
				throw NullPointerException()
			}
		}
		val signature = signatureResult.getOrNull()
		val data = MediaSignatureData(hash, issuedAt, tags, isNotMainCamera, clientInfo, sessionId, metaData, signature)
		val json = gson().toJson(data)
		// The encoded JSON of the whole record, not the raw signature, becomes the metadata value
		// for this media.
		val encoded = encodePayload(json)
		analysisCounter = (uploadCounter + 59) % 128
		return encoded
	}
}
