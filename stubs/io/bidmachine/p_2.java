// Stand-in for the BidMachine SDK's obfuscated pending-request type (p_2).
package io.bidmachine;

public class p_2 {
}
