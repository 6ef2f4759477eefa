package billing

/** A purchase history query for a product type ("inapp" or "subs"). */
class PurchaseQuery(val productType: String)
