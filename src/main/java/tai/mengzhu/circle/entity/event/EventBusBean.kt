package tai.mengzhu.circle.entity.event

/** An EventBus message told apart by its [EventTagConfig] tag. */
class EventBusBean(val tag: Int)
