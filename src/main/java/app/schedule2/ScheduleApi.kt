package app.schedule2

import retrofit2.http.POST

/** Interface for API calls. */
internal interface ScheduleApi {
    /** Returns the session schedule as an mpl file. */
    @POST("schedule.mpl")
    suspend fun fetchSchedule(): String
}
