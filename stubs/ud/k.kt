// Stand-in for OkHttp's Response (renamed ud.k): only its handshake e and the handshake's peer certificates a().
package ud

import java.security.cert.Certificate

class k(@JvmField val e: Handshake?) {
    class Handshake(private val peerCertificates: List<Certificate>) {
        fun a(): List<Certificate> = peerCertificates
    }
}
