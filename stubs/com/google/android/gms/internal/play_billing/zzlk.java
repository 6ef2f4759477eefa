// Stand-in for Play Billing's internal log event message (renamed zzlk): passed through as a payload only.
package com.google.android.gms.internal.play_billing;

public final class zzlk {
}
