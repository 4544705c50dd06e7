package data

import app.calendar5.CouponRepository

/** The user's coupons and rights (rewards): the coupon repository of the application graph. */
internal typealias RewardRepository = CouponRepository
