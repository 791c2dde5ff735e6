/*
 * Runs a take-or-pick-then-crop flow for a square photo and hands the cropped bitmap to a callback
 * supplied by the caller. register stores the activity and creates three result launchers.
 * takePhoto and pickFromGallery check permissions, then either request them or launch the camera
 * or the document picker. Both of those results feed startCrop, which sends the image to a crop
 * activity with a file output, and the crop result decodes that file for the callback. All state
 * lives in the singleton, so register must run before any other call, and setPhotoName should run
 * before a capture because the name prefixes both the temporary file and the crop output.
 */
package cn.com.telnevia.thermbbq.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * The object keeps the last activity passed to register; each new register call replaces it along
 * with all three launchers.
 */
@SuppressLint("StaticFieldLeak")
object CameraPhotoHelper {
    private var activity: AppCompatActivity? = null
    /**
     * Input to the crop step: either the camera's output URI or the URI the document picker
     * returned, whichever ran last.
     */
    private var photoUri: Uri? = null
    private var galleryUri: Uri? = null
    /**
     * The location startCrop told the cropper to write to; the crop result handler decodes the
     * file at this path.
     */
    private var cropUri: Uri? = null

    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var cropLauncher: ActivityResultLauncher<Intent>? = null
    private var pickImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Prefix for the camera's temporary file and base of the crop output name; it stays null until
     * setPhotoName is called.
     */
    private var photoName: String? = null
    const val FILE_PROVIDER_AUTHORITY = "cn.com.telnevia.thermbbq.FileProvider"
    /**
     * Set at the end of register; most public entry points return early while it is false.
     */
    private var isInitialized = false
    var pendingAction = 0 // 0: 拍照, 1: 选择相册
        private set

    /**
     * Must be called before the activity reaches the STARTED state, as registerForActivityResult
     * requires. The listener is called only after a crop returns RESULT_OK.
     */
    fun register(activity: AppCompatActivity, cropPhotoListener: PhotoBitmapCallback) {
        this.activity = activity

        cameraLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (photoUri != null) {
                        // Passes the URI's path to the media scanner; nothing waits for the scan
                        // to finish.
                        MediaScannerConnection.scanFile(
                            activity, arrayOf(photoUri!!.path), null, null
                        )
                    }
                    // The crop output is named after photoName with a _crop suffix, which is the
                    // name getCroppedImageUri and deleteCroppedImage look for.
                    startCrop("${photoName}_crop")
                }
            }
        cropLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                LogUtil.printLongDebug("createPhotoLauncher", "result:$result")
                if (result.resultCode == Activity.RESULT_OK) {
                    // The cropper writes to the output that startCrop set; the data it returns, if
                    // any, is not read.
                    if (cropUri != null) {
                        galleryUri = cropUri
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(galleryUri?.path),
                            null,
                            null
                        )
                        if (galleryUri != null) {
                            // decodeFile reads straight from disk and yields null if the file is
                            // missing or not an image, so the listener must handle null.
                            cropPhotoListener.photoBitmapReturn(BitmapFactory.decodeFile(galleryUri?.path))
                        } else {
                            // Not reached once startCrop has set the output. On cancel the
                            // callback is not called at all.
                            cropPhotoListener.photoBitmapReturn(null)
                        }
                    }
                }
            }
        pickImageLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // The picked document URI becomes the crop input; the picker itself writes no
                    // file.
                    photoUri = result.data?.data
                    startCrop("${photoName}_crop")
                }
            }
        // Set last, after all three launchers exist, because the entry points dereference them
        // with !!.
        isInitialized = true
    }

    /**
     * 申请相机及图片读写权限
     */
    fun requestCameraPermissions(activity: Activity, requestCode: Int) {
        // hasPermissions checks exactly these per-level sets, so the two methods must change
        // together or a granted request will still read as missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33+)
            activity.requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                requestCode
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30-32)
            activity.requestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                requestCode
            )
        } else {
            // Android 10 及以下
            activity.requestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        }
    }

    /**
     * Returns true only when both the camera permission and the storage or media permission for
     * this API level are granted.
     */
    fun hasPermissions(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            }

            else -> {
                (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            }
        }
    }

    fun takePhoto() {
        if (!isInitialized) return
        // Without permission this call only makes the request and does not open the camera;
        // pendingAction records 0 as the blocked action.
        if (!hasPermissions(activity!!)) {
            pendingAction = 0
            requestCameraPermissions(activity!!, 555)
        } else {
            openCamera(photoName)
        }
    }

    fun pickFromGallery() {
        if (!isInitialized) return

        // Follows the same pattern as takePhoto, but records 1 as the blocked action.
        if (!hasPermissions(activity!!)) {
            pendingAction = 1
            requestCameraPermissions(activity!!, 555)
        } else {
            openGallery()
        }
    }

    private fun openCamera(fileName: String?) {
        if (!isInitialized) return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no file could be created, photoUri keeps whatever value it had before, and that value
        // is sent as the output.
        val photoFile = createImageFile(fileName)
        photoFile?.let {
            // From API 24 a FileProvider content URI is used. The authority must match the
            // provider declared in the manifest.
            photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity!!, FILE_PROVIDER_AUTHORITY, it
                )
            } else {
                Uri.fromFile(it)
            }
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The camera app needs read and write access to the content URI to store the photo there,
        // so each app that can handle the intent is granted both.
        val packageManager: PackageManager = activity!!.packageManager;
        // 查询能处理拍照 Intent 的所有应用
        val activities = packageManager.queryIntentActivities(
            takePictureIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        );
        // 授予这些应用读写 photoUri 的权限
        for (resolveInfo in activities) {
            val packageName = resolveInfo.activityInfo.packageName;
            activity!!.grantUriPermission(
                packageName,
                photoUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        }
        cameraLauncher!!.launch(takePictureIntent)
    }

    private fun openGallery() {
        // ACTION_OPEN_DOCUMENT lets the user choose any image document; its result URI goes to
        // pickImageLauncher.
        val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = "image/*" }
        pickImageLauncher!!.launch(pickIntent)
    }

    private fun startCrop(fileName: String) {
        if (!isInitialized) return
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(
            photoUri,
            "image/*"
        )    //photoUri为待裁剪图片的uri

        // These flags let the crop app read photoUri, which may be a FileProvider or picker URI
        // that it does not own.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropIntent.putExtra("crop", "true")   //设置Intent的Extra为“true”，开启裁剪
        cropIntent.putExtra("aspectX", 1)//X方向上的比例
        cropIntent.putExtra("aspectY", 1)  //Y方向上的比例
        cropIntent.putExtra("outputX", 150)//裁剪区的宽
        cropIntent.putExtra("outputY", 150) //裁剪区的高
        cropIntent.putExtra("return-data", false)//裁剪后不直接返回数据
        // On API 29 and up the output goes to the public Pictures directory, otherwise to the
        // app's external cache; getCroppedImageUri looks in the same two places.
        var outUri: Uri?
        activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var picturesPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path;
            LogUtil.printLongMessage("TAG", "裁剪公域：：$picturesPath")
            outUri = Uri.parse("file://${File(picturesPath, "$fileName.jpg").absolutePath}")
        } else {
            outUri = Uri.fromFile(File(activity!!.externalCacheDir, "$fileName.jpg"))
        }
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)   //保存裁剪的结果
        // Stored so the crop result handler knows which file to decode.
        cropUri = outUri
        // A phone with no app for the crop action gets no crop; the error is printed, not thrown.
        try {
            cropLauncher!!.launch(cropIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun setPhotoName(photoName: String) {
        this.photoName = photoName
    }

    fun createImageFile(fileName: String?): File? {
        LogUtil.printLongMessage("createImageFile", "fileName:$fileName")
        // File.createTempFile inserts a random number between prefix and suffix, so repeated
        // captures with one name do not overwrite each other; only IOException yields null.
        val storageDir = activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            File.createTempFile(
                fileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun deleteCroppedImage(context: Context, imgName: String) {
        if (!isInitialized) return
        try {
            // getCroppedImageUri returns null when the file is missing or permissions are not
            // granted, and in that case nothing is deleted.
            galleryUri = getCroppedImageUri(context, imgName)
            if (galleryUri != null) {
                val delFile: File = File(galleryUri!!.path)
                if (delFile.exists()) {
                    delFile.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the path startCrop uses for imgName plus _crop.jpg and returns a file URI only if
     * that file exists.
     */
    fun getCroppedImageUri(context: Context, imgName: String): Uri? {
        if (!hasPermissions(context)) return null

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val picturesPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            val file = File(picturesPath, "${imgName}_crop.jpg")
            if (file.exists()) Uri.parse("file://${file.absolutePath}") else null
        } else {
            val file = File(context.externalCacheDir, "${imgName}_crop.jpg")
            if (file.exists()) Uri.fromFile(file) else null
        }
    }

    /**
     * Implemented by the caller of register to receive the decoded crop; the bitmap may be null.
     */
    interface PhotoBitmapCallback {
        fun photoBitmapReturn(bitmap: Bitmap?)
    }
}
