// Stand-in for a protobuf runtime marker interface (shrunk name d2_2).
package com.explorestack.protobuf;

public interface d2_2 {
}
