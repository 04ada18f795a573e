package work

/** The kinds of work CoreWorkManager runs, each known by the tag its request is enqueued with. */
enum class WorkType(val tag: String) {
    /** A file download (FileDownloadWorker). */
    Chain("WORK_DOWNLOADS"),

    /** A chat message post (MessengerWorker). */
    Single("POST_MESSAGE"),

    /** An article post (ReporterWorker). */
    Periodic("POST_ARTICLE"),

    /** The article images download (ArticleImagesDownloadWorker). */
    Batch("ARTICLE_IMAGES_DOWNLOAD")
}
