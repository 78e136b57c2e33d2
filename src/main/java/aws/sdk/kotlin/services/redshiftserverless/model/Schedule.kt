/*
 * A schedule is either an Instant (At), a String (Cron) or SdkUnknown, which carries no value.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public sealed class Schedule {
    public data class At(val value: Instant) : Schedule()

    public data class Cron(val value: String) : Schedule()

    public object SdkUnknown : Schedule()
}
