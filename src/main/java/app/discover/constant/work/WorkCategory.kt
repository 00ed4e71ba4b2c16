package app.discover.constant.work

import app.core.work.status.WorkStatus

// How the my page opens a work, by its status: one still being made is followed on the creating
// screen, a failed one opens alone, a finished one opens among the other works.
object WorkCategory {
    const val OPEN_ASYNC = 0
    const val OPEN_PREVIEW = WorkStatus.failed
    const val OPEN_DETAIL = WorkStatus.success
}
