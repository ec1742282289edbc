/*
 * Shows a dialog where the user edits the title, artist and album for a voice post, then downloads
 * the audio at the link argument, writes those three values into the file's ISO box tree, and
 * hands the file to MediaStore and the media scanner. onFabClick builds an RxJava chain on the io
 * scheduler: downloadAudio streams the response to disk, writeMetadata rewrites the moov header,
 * and saveToMediaStore copies the file out, with results delivered on the main thread. The running
 * chain is kept in downloadSubscription, replaced on each click and cancelled in onStop. When moov
 * grows, the bytes after the header are moved back through a temp file and chunk offsets are
 * shifted so sample data still resolves.
 */
package com.zenderia.app.post.fragments

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.binding.FragmentVoiceDownloadBinding
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.http.ApiException
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.scan.MediaScanner
import com.zenderia.app.util.FileUris
import com.zenderia.app.util.PermissionHelper
import com.zenderia.app.util.ToastUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import org.mp4parser.Box
import org.mp4parser.Container
import org.mp4parser.IsoFile
import org.mp4parser.boxes.apple.AppleAlbumBox
import org.mp4parser.boxes.apple.AppleArtistBox
import org.mp4parser.boxes.apple.AppleItemListBox
import org.mp4parser.boxes.apple.AppleNameBox
import org.mp4parser.boxes.iso14496.part12.ChunkOffsetBox
import org.mp4parser.boxes.iso14496.part12.FreeBox
import org.mp4parser.boxes.iso14496.part12.HandlerBox
import org.mp4parser.boxes.iso14496.part12.MetaBox
import org.mp4parser.boxes.iso14496.part12.MovieBox
import org.mp4parser.boxes.iso14496.part12.UserDataBox
import org.mp4parser.tools.Path
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.FileChannel

/**
 * 음성 글 다운로드 다이얼로그. Rx 체인으로 [MP3 다운로드 → 메타데이터 임베드 → MediaStore 저장]을 비동기 처리합니다.
 */
class VoiceDownloadFragment : DialogFragment(), PermissionListener {

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentVoiceDownloadBinding? = null
    /**
     * The chain started by the latest onFabClick; the previous one is unsubscribed before this is
     * reassigned, so the fragment drives at most one chain.
     */
    private var downloadSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        ToastUtils.showToast(Application.instance, PermissionHelper.deniedMessage(response?.permissionName))
    }

    /**
     * Re-entering onFabClick starts the download right after the grant, without a second tap.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        ToastUtils.showToast(Application.instance, PermissionHelper.grantedMessage(response?.permissionName))
        onFabClick()
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken?) {
        // Continuing the token lets the system prompt appear without a custom rationale screen
        // first.
        token?.continuePermissionRequest()
    }

    /** 화면 중앙에 너비 가득 차는 사이즈로 다이얼로그를 배치합니다. */
    override fun onStart() {
        super.onStart()
        val windowDialog = dialog ?: return
        val window = windowDialog.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    /** Fragment 가 내려가면 진행 중이던 Rx 다운로드 체인을 명시적으로 해지합니다. */
    override fun onStop() {
        super.onStop()
        // Dropping the subscription keeps onDownloadComplete and onDownloadError from running
        // after the view, and with it binding, may be gone.
        downloadSubscription?.unsubscribe()
        downloadSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Missing arguments become empty strings, so the fields start blank rather than failing.
        val subject = arguments?.getString(SUBJECT_KEY, "") ?: ""
        val nickname = arguments?.getString(NICKNAME_KEY, "") ?: ""
        val album = arguments?.getString(ALBUM_KEY, "") ?: ""
        // The text fields take Editable values, so each argument is wrapped through the shared
        // factory.
        Editable.Factory.getInstance().run {
            binding.subject.text = newEditable(subject)
            binding.nickname.text = newEditable(nickname)
            binding.album.text = newEditable(album)
        }

        binding.voiceDownloadConfirm.launchOnClick {
            onFabClick()
        }
    }

    /**
     * Reached from both the confirm button and onPermissionGranted.
     */
    private fun onFabClick() {
        val activity = activity as? AppCompatActivity ?: return

        // request write permission
        if (PermissionHelper.requestIfNeeded(activity, this)) return

        val link = arguments?.getString(LINK_KEY)
        // Without a link there is nothing to fetch, so the dialog closes. An empty subject below
        // only shows a toast and keeps the dialog open so the user can type a name.
        if (link.isNullOrEmpty()) {
            ToastUtils.showToast(context, R.string.einval)
            dismissAllowingStateLoss()
            return
        }

        // The edited field values are used, not the arguments, so user changes reach both the file
        // name and the tags.
        val subject = binding.subject.text.toString()
        val nickname = binding.nickname.text.toString()
        val album = binding.album.text.toString()

        if (subject.isEmpty()) {
            ToastUtils.showToast(context, R.string.invalid_file_name)
            return
        }

        // Must Add Metadata to MP3
        binding.progressBar.visibility = View.VISIBLE
        downloadSubscription?.unsubscribe()
        // subscribeOn(io) moves the blocking network call, file rewrite and copy off the main
        // thread. The final map returns Unit, which is what onDownloadComplete receives. An error
        // in any step skips the later steps and goes to onDownloadError.
        downloadSubscription = Observable.just(link)
            .subscribeOn(Schedulers.io())
            .flatMap { url -> downloadAudio(subject, url) }
            .flatMap { file -> embedMetadataStep(subject, nickname, album, file) }
            .map { file -> saveDownloadedFile(subject, file) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDownloadComplete(it) }, { onDownloadError(it) })
    }

    /** 다운로드 체인 실패 시 사용자에게 토스트로 알리고 진행률 표시를 숨깁니다. */
    private fun onDownloadError(e: Throwable) {
        // The dialog stays open after a failure, so the user can press confirm again.
        ToastUtils.showToast(context, R.string.failed_to_download)
        binding.progressBar.visibility = View.GONE
    }

    /** OkHttp 로 음성 바이너리를 받아 [getDownloadDirectory] 내 `{subject}.mp3` 로 기록합니다. */
    private fun downloadAudio(subject: String, url: String): Observable<File> {
        try {
            // execute is a blocking call, which is why the chain subscribes on the io scheduler.
            val call = OkHttpClient().newCall(Request.Builder().url(url).build())
            val response = FirebasePerfOkHttpClient.execute(call)
            // A response without a body is reported as FileNotFoundException.
            val responseBody = response.body ?: return Observable.error(FileNotFoundException())
            if (response.isSuccessful) {
                val directory = getDownloadDirectory()
                // The subject becomes the file name. For subject "Talk" this is Talk.mp3, or
                // Talk(1).mp3, Talk(2).mp3 and so on when earlier names exist.
                var file = File(directory, "$subject.mp3")
                if (file.exists()) {
                    val fileName = uniqueFileName(subject, 1)
                    file = File(getDownloadDirectory(), fileName)
                }
                // The subject is free user text, so a name with path separators such as "../x"
                // could resolve outside the directory. The canonical parent check rejects it
                // before anything is written.
                if (!isDirectChild(file, directory)) {
                    responseBody.close()
                    return Observable.error(FileNotFoundException())
                }

                val source = responseBody.source()
                val sink = file.sink().buffer()
                // On a write failure the partial file is deleted, so no truncated audio is left
                // behind. The body is closed on every path.
                try {
                    sink.use {
                        it.writeAll(source)
                        it.flush()
                    }
                } catch (e: Exception) {
                    file.delete()
                    throw e
                } finally {
                    responseBody.close()
                }

                return Observable.just(file)
            } else {
                responseBody.close()
                return Observable.error(ApiException(response.code))
            }
        } catch (e: Exception) {
            return Observable.error(e)
        }
    }

    /** 파일이 [directory] 바로 아래에 위치하는지 정규 경로로 확인합니다. */
    private fun isDirectChild(file: File, directory: File): Boolean {
        // Canonical paths resolve "." and ".." segments and links before the parents are compared.
        return file.canonicalFile.parentFile == directory.canonicalFile
    }

    /** 다운로드된 파일에 제목/아티스트/앨범 메타데이터를 임베드합니다. */
    private fun embedMetadataStep(subject: String, nickname: String, album: String, file: File): Observable<File> {
        // Wraps the callback-style writer so it can sit in the flatMap chain.
        return writeMetadataAsync(file, subject, nickname, album)
    }

    /** 다운로드한 파일을 [MediaStore] 로 옮기고 미디어 스캔을 요청합니다. */
    private fun saveDownloadedFile(subject: String, file: File) {
        // The display name is rebuilt from subject, not taken from the local file, which may carry
        // a (n) suffix.
        saveToMediaStore(file, "$subject.mp3")
    }

    /** 다운로드 체인 완료 시 Toast 안내 후 다이얼로그를 닫습니다. */
    private fun onDownloadComplete(result: Unit) {
        ToastUtils.showToast(context, R.string.msg_complete_download)
        binding.progressBar.visibility = View.GONE
        dismissAllowingStateLoss()
    }

    /** 하위 박스까지 재귀적으로 탐색해 처음 만나는 Free 박스를 반환합니다. */
    private fun findFreeBox(container: Container): FreeBox? {
        // Depth-first search in box order, so a free box nested in an earlier child wins over one
        // in a later sibling.
        for (box in container.boxes) {
            System.err.println(box.type)
            if (box is FreeBox) {
                return box
            }
            if (box is Container) {
                val freeBox = findFreeBox(box)
                if (freeBox != null) {
                    return freeBox
                }
            }
        }
        return null
    }

    /**
     * 최상위 박스 중 "moov" 가 "mdat" 보다 앞에 있는지 판별합니다.
     * "moov[0]/mvex[0]" 가 있으면 false 를 반환합니다.
     */
    private fun isMoovAtStart(parsedFile: IsoFile): Boolean {
        // A moov carrying mvex marks a fragmented file, which is treated as not moov-first, so
        // chunk offsets are left alone.
        if (Path.getPath<Box>(parsedFile, "moov[0]/mvex[0]") != null) {
            return false
        }

        // Only top-level order counts: ftyp, moov, mdat gives true; ftyp, mdat, moov gives false.
        for (box in parsedFile.boxes) {
            if ("moov" == box.type) {
                return true
            } else if ("mdat" == box.type) {
                return false
            }
        }
        throw RuntimeException("I need moov or mdat. Otherwise all this doesn't make sense")
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    /** 다운로드 디렉터리. 실패 시 공용 Downloads 디렉터리로 폴백합니다. */
    private fun getDownloadDirectory(): File {
        return try {
            // The !! turns a null result into an exception, so both null and a thrown error take
            // the public Downloads fallback.
            FileUris.directory()!!
        } catch (e: Exception) {
            ToastUtils.showToast(context, R.string.failed_to_save)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!
        }
    }

    /**
     * 같은 이름의 파일이 이미 있으면 `{subject}(n).mp3` 형식으로 번호를 늘려 가며 비어 있는 파일 이름을 찾습니다.
     */
    private fun uniqueFileName(subject: String, number: Int): String {
        val fileName = subject + "($number).mp3"
        // Each call checks one number and recurses on a hit: if Talk(1).mp3 exists it tries
        // Talk(2).mp3, and so on until a free name is found.
        return if (File(getDownloadDirectory(), fileName).exists()) uniqueFileName(subject, number + 1) else fileName
    }

    /**
     * API 29+ 에서는 [MediaStore] 의 Downloads 로 복사한 뒤 원본을 지우고, 이후 미디어 스캔을 요청합니다.
     */
    private fun saveToMediaStore(file: File?, fileName: String) {
        file ?: return
        // Below Q the file stays where it was downloaded and is only scanned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = (context ?: Application.instance).contentResolver

            val item = ContentValues()
            item.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // Files land in a subfolder of the shared Downloads collection.
            item.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/zenderia")
            item.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")

            val uri = resolver
                .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, item)!!
            val os = resolver.openOutputStream(uri)

            try {
                // The whole file is read into memory at once, so peak memory grows with the audio
                // size.
                val fileBytes = FileInputStream(file).use { it.readBytes() }
                os?.write(fileBytes)
                os?.flush()
                os?.close()
            } catch (e: Throwable) {
                try {
                    os?.close()
                } catch (closeError: IOException) {
                }
                throw e
            }

            // The local copy is deleted only after the write succeeds. On failure the rethrow
            // skips this line and the local file stays.
            file.delete()
        }

        MediaScanner.scanFile(file.path)
    }

    /**
     * setChunkOffsets of Movie but leave mdat and all other boxes as is.
     * Warning: this may make the Movie unusable.
     * Subsequent parsing would not succeed since the mdat may now be at the
     * wrong position.
     */
    private fun shiftChunkOffsets(box: MovieBox, shiftDiff: Long) {
        // 32-bit stco tables are used if any exist; co64 is looked up only when no track has stco.
        var paths: List<ChunkOffsetBox> = Path.getPaths(box as Box, "trak/mdia[0]/minf[0]/stbl[0]/stco[0]")
        if (paths.isEmpty()) {
            paths = Path.getPaths(box as Box, "trak/mdia[0]/minf[0]/stbl[0]/co64[0]")
        }

        // Every chunk offset moves by the same amount. For example, if moov grows by 40 bytes, an
        // offset of 1000 becomes 1040.
        for (stbb in paths) {
            val offsets = stbb.chunkOffsets
            for (i in offsets.indices) {
                offsets[i] += shiftDiff
            }
        }
    }

    /**
     * 파일의 offset 이후 부분을 임시 파일로 떼어낸 뒤 storePositionDiff 만큼 뒤로 밀어 다시 쓰고,
     * 새 헤더를 쓸 수 있도록 열린 채널을 반환합니다.
     */
    private fun rewriteFileTail(
        file: File,
        offset: Long,
        storePositionDiff: Long
    ): FileChannel {
        // The tail starts at offset, the start of the old moov, so it includes the old header and
        // everything after it.
        val currentFile = RandomAccessFile(file, "r")
        val currentFileChannel = currentFile.channel

        //split current file and insert new part into
        val tempFile = File.createTempFile("ChangeMetaData", "splitFileAndInsert")
        val tempFileChannel = RandomAccessFile(tempFile, "rw")
            .channel
        currentFileChannel.position(offset)
        tempFileChannel.transferFrom(
            currentFileChannel, 0,
            currentFileChannel.size() - offset
        )
        currentFileChannel.close()

        // NB: This implies FullReWrite!
        val fileOut = RandomAccessFile(file, "rw")
        val fileChannelOut = fileOut.channel
        // Worked example: head 32, old moov 5000, growth 200. The tail is written from 232, and
        // the new 5200-byte moov later written at 32 ends at 5232. That is exactly where the
        // copied old moov ends and the following data begins.
        fileChannelOut.position(offset + storePositionDiff)
        var l: Long = 0
        tempFileChannel.position(0)
        // transferTo may move fewer bytes than requested, so the loop repeats until the full temp
        // size is copied.
        do {
            l += tempFileChannel.transferTo(l, tempFileChannel.size() - l, fileChannelOut)
            if (l == tempFileChannel.size()) {
                break
            }
            println(l)
        } while (true)
        println(l)
        tempFileChannel.close()
        tempFile.delete()
        // The channel stays open; writeMetadata positions it at the head, writes the header and
        // closes it.
        return fileChannelOut
    }

    /**
     * [writeMetadata] 를 [Observable] 비동기 체인에 던지는 어댑터.
     */
    private fun writeMetadataAsync(file: File, subject: String, nickname: String, album: String): Observable<File> {
        // writeMetadata emits onNext, onError and onCompleted itself on the subscribing thread.
        return Observable.unsafeCreate<File> { subscriber ->
            writeMetadata(file, subject, nickname, album, subscriber)
        }
    }

    /**
     * moov/udta/meta/ilst 에 제목, 아티스트, 앨범 메타데이터를 기록한 뒤 구독자에게 파일을 전달합니다.
     * 파일을 다시 쓰기 전에 발생한 예외는 무시하고, 다시 쓰는 중 발생한 예외는 구독자에게 전달합니다.
     */
    private fun writeMetadata(
        file: File,
        subject: String,
        nickname: String,
        album: String,
        subscriber: Subscriber<in File>
    ) {
        subscriber.onStart()

        var isoFile: IsoFile? = null
        var fileRewriting = false
        try {
            if (!file.exists()) {
                subscriber.onError(FileNotFoundException("File $file not exists"))
                subscriber.onCompleted()
                return
            } else if (!file.canWrite()) {
                throw IllegalStateException("No write permissions to file $file")
            }

            val parsedFile = IsoFile(file)
            isoFile = parsedFile

            // Only the first moov is edited; a file without one throws here, before any rewrite
            // starts.
            val movieBox = parsedFile.getBoxes(MovieBox::class.java)[0]
            val freeBox = findFreeBox(movieBox)

            // Worked out before any edit because it depends only on top-level box order, which the
            // edits don't change.
            val isMoovAtStart = isMoovAtStart(parsedFile)

            // Captured before boxes are added, so the growth of moov can be measured afterwards.
            val oldMoovSize = movieBox.size

            var headPartSize: Long = 0
            // Sums the boxes ahead of moov. A 32-byte ftyp before moov gives 32, the position
            // where the new header is written.
            for (top in parsedFile.boxes) {
                if ("moov" == top.type) {
                    break
                }

                headPartSize += top.size
            }

            // udta 만들기
            // 이름, 저자, 연도 등 사용자 데이터 담는 영역
            var udta = Path.getPath(movieBox, "udta") as UserDataBox?
            if (udta == null) {
                udta = UserDataBox()
                movieBox.addBox(udta)
            }

            // meta 만들기
            // 전달가능한 정보(metadata)를 담는 영역
            var meta = Path.getPath(udta, "meta") as MetaBox?
            if (meta == null) {
                meta = MetaBox()

                // A newly created meta gets an hdlr box with type mdir before ilst is added under
                // it.
                HandlerBox().apply {
                    this.handlerType = "mdir"
                    meta.addBox(this)
                }

                udta.addBox(meta)
            }

            // ilst 만들기
            // meta값에서 사용자 데이터를 담는 영역
            var ilst = Path.getPath(meta, "ilst") as AppleItemListBox?
            if (ilst == null) {
                ilst = AppleItemListBox()
                meta.addBox(ilst)
            }

            // Add Free Box
            var newFreeBox = freeBox
            if (newFreeBox == null) {
                // Adds 128 KiB of padding inside meta. This box adds to the moov growth, so it is
                // only trimmed below when its data is larger than that growth.
                newFreeBox = FreeBox(128 * 1024)
                meta.addBox(newFreeBox)
            }

            // © 0xA9 제목
            val name = Path.getPath(ilst, "©nam") as AppleNameBox?
            val nameBox = name ?: AppleNameBox()
            nameBox.dataCountry = 0
            nameBox.dataLanguage = 0
            nameBox.value = subject
            // Existing tag boxes are updated in place; only new ones are appended, so repeated
            // runs don't duplicate tags.
            if (name == null) ilst.addBox(nameBox)

            // © 0xA9 아티스트
            val artist = Path.getPath(ilst, "©ART") as AppleArtistBox?
            val artistBox = artist ?: AppleArtistBox()
            artistBox.dataCountry = 0
            artistBox.dataLanguage = 0
            artistBox.value = nickname
            if (artist == null) ilst.addBox(artistBox)

            // © 0xA9 앨범
            val albm = Path.getPath(ilst, "©alb") as AppleAlbumBox?
            val albumBox = albm ?: AppleAlbumBox()
            albumBox.dataCountry = 0
            albumBox.dataLanguage = 0
            albumBox.value = album
            if (albm == null) ilst.addBox(albumBox)

            var newMoovBoxSize = movieBox.size
            var sizeIncrease = newMoovBoxSize - oldMoovSize

            // Example: an existing free box holds 1000 bytes and the tags grow moov by 300. The
            // padding shrinks to 700, moov returns to its old size, sizeIncrease becomes 0, and no
            // tail rewrite is needed.
            if (newFreeBox.data.limit() > sizeIncrease) { // Free 박스가 늘어난 만큼을 흡수할 수 있으면 그만큼 줄인다
                newFreeBox.data = ByteBuffer.allocate((newFreeBox.data.limit() - sizeIncrease).toInt())
                newMoovBoxSize = movieBox.size
                sizeIncrease = newMoovBoxSize - oldMoovSize
            }

            // fix chunk offset
            if (isMoovAtStart && sizeIncrease != 0L) {
                shiftChunkOffsets(movieBox, sizeIncrease)
            }

            // write updated header
            val bb = MetadataBuffer()
            // Serialises the edited moov into the buffer before the parsed file is closed.
            movieBox.getBox(Channels.newChannel(bb))
            // Closed before the same file is reopened for writing.
            parsedFile.close()

            // From here on the file is being changed, so later failures are reported to the
            // subscriber.
            fileRewriting = true
            val outChannel = if (sizeIncrease != 0L) {
                rewriteFileTail(
                    file, headPartSize,
                    newMoovBoxSize - oldMoovSize
                )
            } else {
                // With no size change the new header overwrites the old one in place.
                RandomAccessFile(file, "rw").channel
            }

            outChannel.position(headPartSize)
            // write bytes
            outChannel.write(ByteBuffer.wrap(bb.buffer, 0, bb.size()))
            outChannel.close()
        } catch (e: Exception) {
            if (fileRewriting) {
                subscriber.onError(e)
                return
            }
        } finally {
            isoFile?.close()
        }
        subscriber.onNext(file)
        subscriber.onCompleted()
    }

    /**
     * ByteArrayOutputStream 의 [ByteArrayOutputStream.buf] 필드를 외부에서 읽기 위한 확장 클래스.
     */
    private class MetadataBuffer : ByteArrayOutputStream() {
        /**
         * Gives direct access to the internal array without a copy; only the first size() bytes
         * hold output.
         */
        val buffer: ByteArray
            get() = buf
    }

    companion object {

        /**
         * Argument keys read in onViewCreated and onFabClick; LINK_KEY must be non-empty for a
         * download to start.
         */
        const val SUBJECT_KEY = "com.zenderia.app_voice_download_subject"
        const val NICKNAME_KEY = "com.zenderia.app_voice_download_nickname"
        const val ALBUM_KEY = "com.zenderia.app_voice_download_album"
        const val LINK_KEY = "com.zenderia.app_voice_download_link"

    }
}
