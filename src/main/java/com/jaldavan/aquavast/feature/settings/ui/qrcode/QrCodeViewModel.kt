/*
 * Fetches the user's QR code parameter from the settings store, renders it with ZXing as a
 * black-and-white bitmap, and exposes it together with the signed-in account as one state flow.
 * load starts two independent coroutines. One takes the first account value. The other marks
 * loading, fetches the code, draws it and stores both; on failure it clears loading and reports
 * through errorState, with a retry that calls load again and a dismiss that sets
 * closeRequiredOnError. generateQrCode is a synchronous helper that can also be called on its own.
 */
package com.jaldavan.aquavast.feature.settings.ui.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.nintendo.model.NintendoAccount2 as NintendoAccount
import com.google.zxing.qrcode.QRCodeWriter
import app.content2.QrCode
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import repository.NpfRepository
import app.calendar5.ConfigStore as SettingRepository
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory

class QrCodeViewModel(
    private val npfRepository: NpfRepository,
    private val settingRepository: SettingRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        UiState(
            nintendoAccount = null,
            qrCode = null,
            qrCodeBitmap = null,
            isLoading = true,
            closeRequiredOnError = false,
        ),
    )
    val state = mutableState.asStateFlow()

    val errorState = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    data class UiState(
        val nintendoAccount: NintendoAccount? = null,
        val qrCode: QrCode? = null,
        val qrCodeBitmap: Bitmap? = null,
        val isLoading: Boolean = true,
        val closeRequiredOnError: Boolean = false,
    )

    fun generateQrCode(url: String): Bitmap {
        // A zero margin leaves no quiet zone around the code, and level M is ZXing's medium
        // error-correction level.
        val hintsMap = mapOf(
            EncodeHintType.MARGIN to 0,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        )
        // Any other encoder failure is reported as a WriterException.
        val bitMatrix: BitMatrix = try {
            // With a requested size of 0 by 0 and no margin, the writer returns the matrix at its
            // own size with one module per pixel, so the bitmap is only as large as the code.
            QRCodeWriter().encode(
                url,
                BarcodeFormat.QR_CODE,
                0, 0,
                hintsMap,
            )
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            throw WriterException(e)
        }
        // The buffer is row-major, so pixel (x, y) sits at index y * width + x; with a width of
        // 21, the point (3, 2) lands at index 45.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = (if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        // The stride equals the width because the rows are packed without padding.
        bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
        return bitmap
    }

    /**
     * Loads the user's QR code from the settings and draws it. A failure is reported; dismissing it
     * asks the screen to close.
     */
    fun load() {
        // The signed-in account (its nickname and Mii) shown above the code.
        viewModelScope.launch {
            // Only the first account value is taken, so later account changes are not followed
            // here.
            val account = npfRepository.getCurrentNintendoAccount().first()
            mutableState.update { it.copy(nintendoAccount = account) }
        }
        viewModelScope.launch {
            // Set again so that a retry from the error report shows loading from the start.
            mutableState.update { it.copy(isLoading = true) }
            try {
                val qrCode = settingRepository.fetchQrCode()
                val bitmap = generateQrCode(qrCode.qrCodeParam)
                mutableState.update { it.copy(qrCode = qrCode, qrCodeBitmap = bitmap, isLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Loading is cleared before reporting, so the screen does not keep showing
                // progress behind the error.
                mutableState.update { it.copy(isLoading = false) }
                errorState.reportErrorMessage(
                    message = "QrCode",
                    throwable = e,
                    onRetry = { load() },
                    onDismiss = { mutableState.update { it.copy(closeRequiredOnError = true) } },
                )
            }
        }
    }
}
